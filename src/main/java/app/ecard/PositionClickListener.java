/*
 * Click listener that remembers a list position and, on click, calls
 * CreationsFragment.showRetryDialog with the owning adapter's fragment, that position and 100.
 */
package app.ecard;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final CreationsFragment.PhotoshootAdapter owner;
    public final int position;

    public PositionClickListener(CreationsFragment.PhotoshootAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreationsFragment.showRetryDialog(owner.fragment, position, 100);
    }
}
