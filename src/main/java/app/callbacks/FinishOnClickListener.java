/*
 * Click listener that closes the given activity by calling finish(), whatever view was tapped.
 */
package app.callbacks;

import android.view.View;

import android.app.Activity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final Activity activity;

    public FinishOnClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
