/*
 * Single shared dialog click listener; its handler only reads
 * Hamsavahini_MainActivity_HH.DEFAULT_INDEX and makes no call on the dialog, whichever button was
 * pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

public final class MainDialogClickListener
implements DialogInterface.OnClickListener {
    public static final MainDialogClickListener INSTANCE = new MainDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int index = Hamsavahini_MainActivity_HH.DEFAULT_INDEX;
    }
}
