/*
 * Failure callback for the first face detection run. It posts a DismissProgressRunnable to the
 * owner activity's UI thread, passing itself and the dialog that FaceDetectionPickListener opened.
 * The exception itself is not inspected.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;

import app.callbacks.DismissProgressRunnable;

// Handles a failed face detection by handing the progress dialog to a UI-thread runnable.
public class FaceDetectFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final FaceDetectionPickListener pickListener;
    /**
     * The progress dialog shown by FaceDetectionPickListener while detection runs.
     */
    public final ProgressDialog progressDialog;

    public FaceDetectFailureListener(FaceDetectionPickListener pickListener, ProgressDialog progressDialog) {
        this.pickListener = pickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Exception e) {
        this.pickListener.choiceListener.clickListener.holder.owner.runOnUiThread(
                new DismissProgressRunnable(this, this.progressDialog)
        );
    }
}
