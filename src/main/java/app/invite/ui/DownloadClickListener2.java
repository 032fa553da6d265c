/*
 * Forwards a tap on a video row's download control to the adapter's downloadclick, passing the row
 * position captured when the listener was made.
 */
package app.invite.ui;

import android.view.View;

public class DownloadClickListener2 implements View.OnClickListener {
    public final TiktokVideoAdapter2 owner;
    public final int position;

    public DownloadClickListener2(TiktokVideoAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.downloadclick(position);
    }
}
