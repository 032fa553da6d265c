/*
 * Forwards a click on an item to the fragment's showRetryDialog with the item's position and a
 * fixed second argument of 0.
 */
package app.ecard;

import android.view.View;

public class ShowVideoInfoClickListener implements View.OnClickListener {
    public final CreationsFragment.EcardAdapter host;

    public final int position;

    public ShowVideoInfoClickListener(CreationsFragment.EcardAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.fragment.showRetryDialog(position, 0);
    }
}
