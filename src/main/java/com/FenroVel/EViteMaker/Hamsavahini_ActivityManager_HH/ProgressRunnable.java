package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

/**
 * Applies one upload progress value to owner's progress bar. BitmapUploadCallback posts it through
 * uiHandler.
 */
public class ProgressRunnable implements Runnable {
    public final BitmapUploadCallback callback;
    public final int progress;

    public ProgressRunnable(BitmapUploadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.owner.progressBar.setProgress(progress);
    }
}
