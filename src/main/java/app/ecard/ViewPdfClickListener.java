/*
 * On click, records pendingAction 10, the value ShareOptionsClickListener's PDF-share choice also
 * sets on older versions, and hands over the creation's HD video path. Above API level 29 the path
 * goes into pendingUrl and a DownloadTask for this position starts at once; below,
 * requestStoragePermissions gets path and position.
 */
package app.ecard;

import android.os.Build;
import android.view.View;

public class ViewPdfClickListener implements View.OnClickListener {

    public final CreationsFragment.EcardAdapter host;
    public final int position;

    public ViewPdfClickListener(CreationsFragment.EcardAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            host.fragment.pendingUrl = host.fragment.creations.get(position).getHDVideoPath();
            host.fragment.pendingAction = 10;
            host.fragment.new DownloadTask(position).execute(host.fragment.pendingUrl);
        } else {
            host.fragment.pendingAction = 10;
            host.fragment.requestStoragePermissions(host.fragment.creations.get(position).getHDVideoPath(), position);
        }
    }
}
