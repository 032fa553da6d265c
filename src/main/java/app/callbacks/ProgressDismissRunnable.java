/*
 * Dismisses a progress dialog when run, but only if the dialog exists and is showing and the
 * activity reached through the owner's listener is still alive; otherwise it does nothing.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.RewardedAdCallback;

import java.util.Objects;

public final class ProgressDismissRunnable implements Runnable {

    public final RewardedAdCallback owner;

    public final ProgressDialog dialog;

    public ProgressDismissRunnable(RewardedAdCallback callback, ProgressDialog progressDialog) {
        super();
        this.owner = callback;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        RewardedAdCallback callback = this.owner;
        ProgressDialog dialog = this.dialog;

        // A null owner fails here with NullPointerException before any dialog check.
        Objects.requireNonNull(callback);

        if (dialog == null ||
                !dialog.isShowing() ||
                callback.listener.owner.activity.isFinishing() ||
                callback.listener.owner.activity.isDestroyed()) {
            return;
        }

        dialog.dismiss();
    }
}
