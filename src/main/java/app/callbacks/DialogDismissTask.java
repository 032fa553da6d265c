/*
 * Runnable with a kind switch in which only kind 0 acts: it dismisses the ProgressDialog in second
 * for the GarvotecUploadHandler in first. TimeoutOrMenuTask posts it with runOnUiThread.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

public final class DialogDismissTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogDismissTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                GarvotecUploadHandler handler = (GarvotecUploadHandler) this.first;
                ProgressDialog dialog = (ProgressDialog) this.second;
                // The dialog is dismissed only while it is still showing and the handler's
                // activity is neither finishing nor destroyed. Dismissing a dialog whose activity
                // window is gone can throw.
                if (dialog != null && dialog.isShowing() && !handler.activity.isFinishing()
                        && !handler.activity.isDestroyed()) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
