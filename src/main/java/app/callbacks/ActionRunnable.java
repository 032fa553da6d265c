package app.callbacks;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ImageLoadHelper;
import com.android.volley.VolleyLog;

import java.util.Objects;

/**
 * One Runnable serves several posted actions. kind picks the branch and decides how target and
 * payload are cast, so both must match the kind.
 */
public final class ActionRunnable implements Runnable {

    public final Object target;

    public final Object payload;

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
                ImageLoadHelper.LoadTask.LoadCallback callback = (ImageLoadHelper.LoadTask.LoadCallback) target;
                ProgressDialog progressDialog = ((ProgressDialog) payload);
                // Fails on a null callback before the dialog is touched.
                Objects.requireNonNull(callback);
                if (progressDialog != null) {
                    try {
                        // Dismisses only while the dialog shows and its activity is alive. Any
                        // exception from dismiss is logged, not thrown.
                        if (progressDialog.isShowing() && !callback.this$1.this$0.activity.isFinishing() && !callback.this$1.this$0.activity.isDestroyed()) {

                            progressDialog.dismiss();
                        }
                    } catch (final Exception e) {
                        boolean debug = VolleyLog.DEBUG;
                        Log.w("Volley", "dismiss failed: " + e);
                    }
                }
                // The toast is shown even when the dialog was null or was not dismissed.
                Toast.makeText(callback.this$1.this$0.activity.getApplicationContext(), "Image not found or failed to load.", Toast.LENGTH_LONG).show();


                break;
            }

            case DISPATCH_DRM_EVENT: {
                com.google.android.exoplayer2.drm.b_2.a_2 entry = ((com.google.android.exoplayer2.drm.b_2.a_2) target);
                ((com.google.android.exoplayer2.drm.b_2) payload).i(entry.a, entry.b);
                break;
            }

            // Every kind other than 0 and 1 lands here and needs a String payload.
            default:
                ((com.google.firebase.database.connection.a_2.a_3) target).onSuccess((String) payload);
                break;
        }
    }

    private static final int DISMISS_AND_NOTIFY = 0;

    private static final int DISPATCH_DRM_EVENT = 1;
}
