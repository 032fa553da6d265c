package ui;

import android.app.Activity;
import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceDetectSuccessListener;

/**
 * Dismisses a face detection progress dialog while its activity is alive. Kind 1: the detection
 * of a photo from the in-app picker (FaceDetectSuccessListener built with its pickListener).
 */
public final class ProgressDismissRunnable implements Runnable {
    public final Object owner;
    public final ProgressDialog progressDialog;
    public final int kind;

    public ProgressDismissRunnable(Object owner, ProgressDialog progressDialog, int kind) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Activity activity = ((FaceDetectSuccessListener) owner).pickListener.choiceListener.clickListener.holder.owner;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.dismiss();
                }
                break;
        }
    }
}
