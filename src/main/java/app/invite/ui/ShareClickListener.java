/*
 * Sends a tap on a video row's share control to the adapter's downloadclick with the bound row
 * position, the same call DownloadClickListener2 makes.
 */
package app.invite.ui;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final TiktokVideoAdapter2 owner;
    public final int position;

    public ShareClickListener(TiktokVideoAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.downloadclick(position);
    }
}
