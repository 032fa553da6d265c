/*
 * A shared dialog button listener. On click it reads a static default choice from the editing
 * activity and takes no other action.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int choice = EditWeddingDatamanualNew.defaultChoice;
    }
}
