package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.RequestController.DialogTaskHolder;

/**
 * Same rule as DismissDialogTask: a null, hidden or orphaned dialog is left alone.
 */
public final class ProgressDismissTask implements Runnable {
    public final DialogTaskHolder owner;
    public final ProgressDialog dialog;
    @Override
    public final void run() {
        DialogTaskHolder holder = this.owner;
        ProgressDialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing() && !holder.owner.activity.isFinishing() && !holder.owner.activity.isDestroyed()) {
            dialog2.dismiss();
        }
    }
    public ProgressDismissTask(DialogTaskHolder dialogTaskHolder, ProgressDialog progressDialog) {
        this.owner = dialogTaskHolder;
        this.dialog = progressDialog;
    }

}
