/*
 * On click, records pendingAction 11 on the fragment, the value ShareOptionsClickListener's
 * PDF-save choice also sets on older versions, and hands over the creation's HD video path. Above
 * API level 29 the path goes into pendingUrl and a DownloadTask starts at once; otherwise
 * requestStoragePermissions gets path and position.
 */
package app.ecard;

import android.os.Build;
import android.view.View;

public class ExportPdfClickListener implements View.OnClickListener {
    public final CreationsFragment.EcardAdapter host;
    public final int position;

    public ExportPdfClickListener(CreationsFragment.EcardAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            host.fragment.pendingUrl = host.fragment.creations.get(position).getHDVideoPath();
            host.fragment.pendingAction = 11;
            host.fragment.new DownloadTask(position).execute(host.fragment.pendingUrl);
        } else {
            host.fragment.pendingAction = 11;
            host.fragment.requestStoragePermissions(host.fragment.creations.get(position).getHDVideoPath(), position);
        }
    }
}
