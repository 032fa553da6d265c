/*
 * Click listener that ignores every click and keeps nothing from the grid adapter passed to its
 * constructor.
 */
package app.ecard;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(InviteTemplatesFragment.GridAdapter eventAdapter) {
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
