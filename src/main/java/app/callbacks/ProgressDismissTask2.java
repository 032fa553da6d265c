package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ProgressHelper$Task$Callback;

import java.util.Objects;

/**
 * Dismisses the progress dialog only while it is showing and its activity is neither finishing nor
 * destroyed, because dismissing over a dead window can throw.
 */
public final class ProgressDismissTask2 implements Runnable {
    public final ProgressHelper$Task$Callback owner;
    public final ProgressDialog progressDialog;

    public ProgressDismissTask2(ProgressHelper$Task$Callback owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        ProgressHelper$Task$Callback callback = this.owner;
        ProgressDialog progressDialog = this.progressDialog;
        Objects.requireNonNull(callback);
        if (progressDialog != null && progressDialog.isShowing() && !callback.this$1.this$0.activity.isFinishing() && !callback.this$1.this$0.activity.isDestroyed()) {
            progressDialog.dismiss();
        }
    }
}
