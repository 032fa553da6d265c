/*
 * Single shared dialog click listener that dismisses the dialog on any button, without checking
 * which one was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.PopupActivity;

public final class PopupDismissListener
implements DialogInterface.OnClickListener {
    public static final PopupDismissListener INSTANCE = new PopupDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int status = PopupActivity.status;
        dialogInterface.dismiss();
    }
}
