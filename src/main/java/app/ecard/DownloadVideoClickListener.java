/*
 * On click, records pendingAction 3 on the fragment and hands over the HD video path of the
 * creation at the stored position. Above API level 29 the path also goes into pendingUrl and a
 * DownloadTask for that position runs at once; otherwise requestStoragePermissions gets the path
 * and position.
 */
package app.ecard;

import android.os.Build;
import android.view.View;

public class DownloadVideoClickListener implements View.OnClickListener {
    public final CreationsFragment.PhotoshootAdapter host;
    public final int position;

    public DownloadVideoClickListener(CreationsFragment.PhotoshootAdapter host, int position) {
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
