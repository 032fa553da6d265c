/*
 * When posted as a Runnable, dismisses an upload's progress dialog, but only while the dialog is
 * showing and the handler's activity is neither finishing nor destroyed.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

import java.util.Objects;

public final class ProgressDismissTask2 implements Runnable {
    public final GarvotecUploadHandler owner;
    public final ProgressDialog progressDialog;

    public ProgressDismissTask2(GarvotecUploadHandler owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        GarvotecUploadHandler callback = this.owner;
        ProgressDialog progressDialog = this.progressDialog;
        // A null owner throws here before the dialog is touched. A null dialog, or one already
        // hidden, is simply skipped.
        Objects.requireNonNull(callback);
        if (progressDialog != null && progressDialog.isShowing() && !callback.activity.isFinishing() && !callback.activity.isDestroyed()) {
            progressDialog.dismiss();
        }
    }
}
