/*
 * Dismisses a progress dialog when run, but only while the dialog is showing and the activity
 * reached through the callback's holder is neither finishing nor destroyed.
 */
package app.callbacks;

import android.app.ProgressDialog;

import java.util.Objects;

public final class AdFailureDismissRunnable implements Runnable {

    public final WhatsAppAdCallback callback;

    public final ProgressDialog dialog;

    public AdFailureDismissRunnable(WhatsAppAdCallback callback, ProgressDialog progressDialog) {
        super();
        this.callback = callback;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        WhatsAppAdCallback callback = this.callback;
        ProgressDialog dialog = this.dialog;

        // A null callback fails here with NullPointerException before any dialog or activity
        // check.
        Objects.requireNonNull(callback);

        if (dialog == null ||
                !dialog.isShowing() ||
                callback.holder.activity.isFinishing() ||
                callback.holder.activity.isDestroyed()) {
            return;
        }

        dialog.dismiss();
    }
}
