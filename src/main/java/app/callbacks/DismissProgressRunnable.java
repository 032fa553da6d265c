/*
 * A Runnable that dismisses a ProgressDialog only when the dialog is still showing and the
 * activity, reached through holder's chain of listeners, is neither finishing nor destroyed.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceDetectFailureListener;

import java.util.Objects;

public final class DismissProgressRunnable implements Runnable {
    @Override
    public final void run() {
        FaceDetectFailureListener faceDetectFailureListener = holder;
        ProgressDialog progressDialog = this.progressDialog;
        // A null holder throws a NullPointerException here, before the dialog is checked.
        Objects.requireNonNull(faceDetectFailureListener);
        // Dismissing a dialog whose activity is finishing or destroyed can throw, because its
        // window is no longer attached.
        if (progressDialog != null && progressDialog.isShowing() && !faceDetectFailureListener.pickListener.choiceListener.clickListener.holder.owner.isFinishing() && !faceDetectFailureListener.pickListener.choiceListener.clickListener.holder.owner.isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    public final FaceDetectFailureListener holder;
    public final ProgressDialog progressDialog;

    public DismissProgressRunnable(FaceDetectFailureListener faceDetectFailureListener, ProgressDialog progressDialog) {
        this.holder = faceDetectFailureListener;
        this.progressDialog = progressDialog;
    }
}
