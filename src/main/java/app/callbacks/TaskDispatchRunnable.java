package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

import java.util.Objects;

/**
 * One runnable for two tasks, chosen by kind. 0 dismisses a progress dialog, and any other value
 * runs the RemoteStore reachability check.
 */
public final class TaskDispatchRunnable implements Runnable {
    
    public final int kind;
    public final Object arg;
    public final Object target;

    /**
     * target and arg must match kind, or the casts in run throw.
     */
    public TaskDispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GarvotecUploadHandler h = (GarvotecUploadHandler) target;
                ProgressDialog d = (ProgressDialog) arg;

                Objects.requireNonNull(h);

                // Dismisses the dialog only while it is showing and the activity is neither
                // finishing nor destroyed.
                if (d != null && d.isShowing() && !h.activity.isFinishing() && !h.activity.isDestroyed()) {
                    d.dismiss();
                }

                return;
            }
        }
    }
}
