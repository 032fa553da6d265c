/*
 * Runnable with a kind switch in which only kind 0 acts: it dismisses the ProgressDialog in second
 * for the GarvotecUploadHandler in first. Other kinds return with no effect.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, Object second, int kind) {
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
                // A late run is harmless: nothing happens if the dialog is null or already hidden,
                // or if the activity is finishing or destroyed, when dismissing could throw.
                if (dialog != null && dialog.isShowing() && !handler.activity.isFinishing()
                        && !handler.activity.isDestroyed()) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
