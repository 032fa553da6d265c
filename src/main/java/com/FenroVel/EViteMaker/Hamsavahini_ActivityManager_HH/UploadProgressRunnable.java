/*
 * Copies one upload progress value, fixed when UploadProgressCallback posted it, into owner's
 * progress bar on the uiHandler's thread.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

public class UploadProgressRunnable implements Runnable {
    public final UploadProgressCallback callback;
    public final int progress;

    public UploadProgressRunnable(UploadProgressCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.imagePickListener.clickListener.owner.progressBar.setProgress(progress);
    }
}
