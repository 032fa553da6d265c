/*
 * Saves the tapped creation's output video with mode 0. On newer Android versions it calls the
 * fragment's downloadVideo at once. On older ones it stores the path and mode on the fragment as
 * pending and asks for storage write permission with request code 1.
 */
package app.invite.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.ecard.CreationsFragment.CreationListAdapter;

public class SaveVideoClickListener implements View.OnClickListener {
    public final MyCreationAdapter owner;
    public final int position;

    public SaveVideoClickListener(MyCreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String str = owner.creations.get(position).getOutputPath();

        CreationListAdapter this_ = ((CreationListAdapter) owner);

        try {
            // VERSION_CODES.Q is API 29, so only API 30 and above skip the permission request.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                this_.fragment.downloadVideo(str, 0);
            } else {
                // Both pending fields are filled before the request, since the permission result
                // arrives later and separately from this call.
                this_.fragment.pendingUrl = str;
                this_.fragment.pendingAction = 0;
                this_.fragment.requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
