package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceDetectSuccessListener;

import java.util.Objects;

/**
 * Runnable dispatching on kind. 0 dismisses a face detection progress dialog.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTaskRunnable(Object first, Object second, int kind) {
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
                FaceDetectSuccessListener faceDetectSuccessListener = (FaceDetectSuccessListener) first;
                ProgressDialog progressDialog = (ProgressDialog) second;
                Objects.requireNonNull(faceDetectSuccessListener);
                // The dialog is dismissed only while it is showing and the activity is neither
                // finishing nor destroyed.
                if (progressDialog != null && progressDialog.isShowing() && !faceDetectSuccessListener.handler.owner.isFinishing() && !faceDetectSuccessListener.handler.owner.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
