package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

/**
 * Applies one upload progress value to owner's progress bar. BitmapUploadCallback posts it through
 * uiHandler.
 * Carries one fixed progress value and passes it to progressHandler's callback when run.
 */
public class ProgressRunnable implements Runnable {
    public final BitmapUploadCallback callback;
    public final ProgressHandler progressHandler;

    public final int progress;

    public ProgressRunnable(BitmapUploadCallback callback, int progress) {
        this.callback = callback;
        this.progressHandler = null;
        this.progress = progress;
    }

    public ProgressRunnable(ProgressHandler handler, int progress) {
        this.callback = null;
        this.progressHandler = handler;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (this.progressHandler != null) {
            /*
             * Hands the progress value to the handler's callback.
             * */
            this.progressHandler.callback.onProgress(this.progress);
            return;
        }
        callback.owner.progressBar.setProgress(progress);
    }
}
