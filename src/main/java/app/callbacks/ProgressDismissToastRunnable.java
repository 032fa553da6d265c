/*
 * Has the same two-job shape as ProgressDismissRunnable2, chosen by kind. Kind 0 dismisses the
 * ProgressDialog when the handler's activity is alive, then always shows an "Image failed to
 * load." toast. Any other kind forwards onDrmKeysLoaded from the EventDispatcher in first to the
 * DrmSessionEventListener in second. A kind that does not match the objects throws
 * ClassCastException.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;
import android.widget.Toast;

import java.util.Objects;

public final class ProgressDismissToastRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                GarvotecUploadHandler imageLoadCallback = (GarvotecUploadHandler) this.first;
                ProgressDialog progressDialog = (ProgressDialog) this.second;
                // A null handler throws here, before either the dismissal or the toast.
                Objects.requireNonNull(imageLoadCallback);
                if (progressDialog != null && progressDialog.isShowing() && !imageLoadCallback.activity.isFinishing() && !imageLoadCallback.activity.isDestroyed()) {
                    progressDialog.dismiss();
                }
                // The toast sits outside the guard, so every kind-0 run shows it, even when the
                // dialog was already gone. It uses the application context.
                Toast.makeText(imageLoadCallback.activity.getApplicationContext(), "Image failed to load.", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // Reached for every kind other than 0.
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher drmEvent = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.first;
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) this.second).onDrmKeysLoaded(drmEvent.windowIndex, drmEvent.mediaPeriodId);
                return;
        }
    }

    /**
     * The arguments come in the order first, second, kind.
     */
    public ProgressDismissToastRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
