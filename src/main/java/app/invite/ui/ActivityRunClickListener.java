/*
 * Click listener for one row of a creations list: on click it casts the stored adapter to
 * CreationListAdapter and posts a PaymentStarter for that row onto the hosting activity's UI
 * thread.
 */
package app.invite.ui;

import android.view.View;

import app.ecard.CreationsFragment.CreationListAdapter;
import app.ecard.PaymentStarter;

public class ActivityRunClickListener implements View.OnClickListener {

    public final MyCreationAdapter fragment;
    public final int position;

    public ActivityRunClickListener(MyCreationAdapter creationAdapter, int i) {
        this.fragment = creationAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        CreationListAdapter creationListAdapter = (CreationListAdapter) this.fragment;
        int i = this.position;

        try {
            // If the fragment has no activity, getActivity() returns null and the exception lands
            // in the catch, so the click does nothing.
            creationListAdapter.fragment.getActivity().runOnUiThread(new PaymentStarter(creationListAdapter, i));
        } catch (Exception e) {
            // Silently ignore the error
        }
    }
}
