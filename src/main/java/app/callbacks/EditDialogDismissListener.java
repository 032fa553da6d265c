/*
 * On click, runs the edit activity's onConfirm and then dismisses the given dialog. Because of
 * this order, onConfirm runs while the dialog is still showing.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;

public final class EditDialogDismissListener implements android.view.View.OnClickListener {
    public final EditWeddingDatamanualNew activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        var activity = this.activity;
        var dialog = this.dialog;
        activity.onConfirm();
        dialog.dismiss();
    }

    public EditDialogDismissListener(EditWeddingDatamanualNew activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
