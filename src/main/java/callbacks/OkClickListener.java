package callbacks;

import android.content.DialogInterface;

/**
 * The "Ok" button of the payment result dialog. The dialog closes itself on the click, so there is
 * nothing more to do.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public static final OkClickListener INSTANCE = new OkClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
