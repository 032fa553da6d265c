/*
 * Runnable whose kind 0 acts as a timeout for a retrofit Call. If the call is not yet canceled, it
 * cancels it, dismisses the ProgressDialog through DialogDismissTask and shows a toast. Other
 * kinds do nothing.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

import retrofit2.Call;

public final class TimeoutOrMenuTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TimeoutOrMenuTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                GarvotecUploadHandler handler = (GarvotecUploadHandler) this.first;
                Call call = (Call) this.second;
                ProgressDialog dialog = (ProgressDialog) this.third;
                // The isCanceled check keeps a second run from cancelling again and repeating the
                // toast.
                if (!call.isCanceled()) {
                    call.cancel();
                    // Dismissal is posted with runOnUiThread, and DialogDismissTask checks the
                    // dialog and activity state again before acting.
                    handler.activity.runOnUiThread(new DialogDismissTask(handler, dialog, 0));
                    Toast.makeText(handler.activity.getApplicationContext(), "Server taking too long. Please try again.", Toast.LENGTH_LONG)
                            .show();
                }
                return;
            }
        }
    }
}
