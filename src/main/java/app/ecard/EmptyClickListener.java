/*
 * Click listener whose handler does nothing; the adapter passed in is ignored.
 */
package app.ecard;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(CreationsFragment.PhotoshootAdapter owner) {
    }

    @Override
    public void onClick(View v) {

    }
}
