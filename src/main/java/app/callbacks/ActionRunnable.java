/*
 * Runs one of three deferred actions chosen by the kind given at construction, casting target and
 * payload to whatever that kind needs. Kind 0 closes an upload handler's progress dialog and shows
 * a load-failure toast. Kind 1 reports a released DRM session to an ExoPlayer listener. Any other
 * kind passes the payload string to a Firebase token completion listener.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyLog;

import java.util.Objects;

public final class ActionRunnable implements Runnable {

    public final Object target;

    public final Object payload;

    /**
     * Selects the branch in run; a target or payload of the wrong type for its kind fails with a
     * ClassCastException only when run is called.
     */
    public final int kind;

    public ActionRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case DISMISS_AND_NOTIFY: {
                GarvotecUploadHandler callback = (GarvotecUploadHandler) target;
                ProgressDialog progressDialog = ((ProgressDialog) payload);
                // With no handler this throws before any dialog work, but the dialog itself may be
                // null.
                Objects.requireNonNull(callback);
                if (progressDialog != null) {
                    try {
                        // The dialog is dismissed only while the activity is neither finishing nor
                        // destroyed, so the code never touches a window that is going away.
                        if (progressDialog.isShowing() && !callback.activity.isFinishing() && !callback.activity.isDestroyed()) {

                            progressDialog.dismiss();
                        }
                    } catch (final Exception e) {
                        boolean debug = VolleyLog.DEBUG;
                        Log.w("Volley", "dismiss failed: " + e);
                    }
                }
                // Shown whether or not the dialog was dismissed, through the application context
                // rather than the activity.
                Toast.makeText(callback.activity.getApplicationContext(), "Image not found or failed to load.", Toast.LENGTH_LONG).show();

                break;
            }

            case DISPATCH_DRM_EVENT: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher entry = ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) target);
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) payload).onDrmSessionReleased(entry.windowIndex, entry.mediaPeriodId);
                break;
            }

            default:
                ((com.google.firebase.database.connection.ConnectionTokenProvider.GetTokenCompletionListener) target).onSuccess((String) payload);
                break;
        }
    }

    private static final int DISMISS_AND_NOTIFY = 0;

    private static final int DISPATCH_DRM_EVENT = 1;
}
