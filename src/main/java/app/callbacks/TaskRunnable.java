package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ProgressFailureListener;

import java.util.Objects;

/**
 * One runnable for several jobs, chosen by kind. 0 dismisses a progress dialog.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                ProgressFailureListener progressFailureListener = (ProgressFailureListener) first;
                ProgressDialog progressDialog = (ProgressDialog) second;
                Objects.requireNonNull(progressFailureListener);
                // The dialog is dismissed only while it is showing and its activity is neither
                // finishing nor destroyed.
                if (progressDialog != null && progressDialog.isShowing() && !progressFailureListener.handler.owner.isFinishing() && !progressFailureListener.handler.owner.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
