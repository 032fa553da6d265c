/*
 * Holds a fragment and a mode chosen at construction. Only mode 0 acts, and it casts the fragment
 * to GarvotecDialog, so any other fragment type fails there with ClassCastException.
 */
package app.garvotec;

import android.view.View;

import androidx.fragment.app.DialogFragment;

// Mode 0 closes the garvotec dialog.
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener(DialogFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((GarvotecDialog) this.target).dismiss();
                return;
        }
    }
}
