/*
 * Failure side of the editor's face detection task: it hands the shown ProgressDialog to
 * TaskRunnable on the UI thread, so a detection error ends with no image change.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnFailureListener;

import app.callbacks.TaskRunnable;

public class ProgressFailureListener implements OnFailureListener {
    public final FaceDetectResultHandler handler;
    public final ProgressDialog progressDialog;

    public ProgressFailureListener(FaceDetectResultHandler faceDetectResultHandler, ProgressDialog progressDialog) {
        this.handler = faceDetectResultHandler;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Exception exc) {
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        this.handler.owner.runOnUiThread(new TaskRunnable(this, this.progressDialog, 0));
    }
}
