/*
 * One Runnable class serves two jobs, chosen by kind. Kind 0 casts first to GarvotecUploadHandler
 * and second to ProgressDialog, then dismisses the dialog when that is possible and logs. Any
 * other kind casts first to a DRM EventDispatcher and second to a DrmSessionEventListener, and
 * forwards onDrmKeysRestored with the dispatcher's window index and media period id. Callers must
 * pair kind with matching object types, or the casts throw ClassCastException.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;
import android.util.Log;

import java.util.Objects;

public final class ProgressDismissRunnable2 implements Runnable {
    /**
     * 0 selects the dialog path; every other value selects the DRM path.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                GarvotecUploadHandler imageLoadCallback = (GarvotecUploadHandler) this.first;
                ProgressDialog progressDialog = (ProgressDialog) this.second;
                Objects.requireNonNull(imageLoadCallback);
                // Dismisses only when the dialog is showing and the handler's activity is still
                // alive, because its window may already be detached.
                if (progressDialog != null && progressDialog.isShowing() && !imageLoadCallback.activity.isFinishing() && !imageLoadCallback.activity.isDestroyed()) {
                    progressDialog.dismiss();
                    // Logs at error level under the tag "==>", and only when the dialog was
                    // actually dismissed.
                    Log.e("==>", "Error4");
                }
                return;
            }
            default:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher drmEvent = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.first;
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) this.second).onDrmKeysRestored(drmEvent.windowIndex, drmEvent.mediaPeriodId);
                return;
        }
    }

    /**
     * The arguments come in the order first, second, kind; the kind is last.
     */
    public ProgressDismissRunnable2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
