/*
 * Runnable that closes a progress dialog tied to an upload handler's activity.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

public final class ProgressDismissTask implements Runnable {
    public final GarvotecUploadHandler owner;
    public final ProgressDialog dialog;
    @Override
    public final void run() {
        GarvotecUploadHandler holder = this.owner;
        ProgressDialog dialog2 = this.dialog;
        // The dialog is left alone when it is null or already hidden, or when the activity is
        // finishing or destroyed, so no dismissal reaches a window being torn down.
        if (dialog2 != null && dialog2.isShowing() && !holder.activity.isFinishing() && !holder.activity.isDestroyed()) {
            dialog2.dismiss();
        }
    }
    public ProgressDismissTask(GarvotecUploadHandler dialogTaskHolder, ProgressDialog progressDialog) {
        this.owner = dialogTaskHolder;
        this.dialog = progressDialog;
    }

}
