/*
 * On click, records pendingAction 3 on the fragment, as DownloadVideoClickListener does, and hands
 * over the HD video path of the creation at this position. Above API level 29 the path goes into
 * pendingUrl and a DownloadTask starts at once; otherwise requestStoragePermissions gets the path
 * and position.
 */
package app.ecard;

import android.os.Build;
import android.view.View;

public class ShareVideoClickListener implements View.OnClickListener {
    public final CreationsFragment.EcardAdapter host;
    public final int position;

    public ShareVideoClickListener(CreationsFragment.EcardAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            host.fragment.pendingUrl = host.fragment.creations.get(position).getHDVideoPath();
            host.fragment.pendingAction = 3;
            host.fragment.new DownloadTask(position).execute(host.fragment.pendingUrl);
        } else {
            host.fragment.pendingAction = 3;
            host.fragment.requestStoragePermissions(host.fragment.creations.get(position).getHDVideoPath(), position);
        }
    }
}
