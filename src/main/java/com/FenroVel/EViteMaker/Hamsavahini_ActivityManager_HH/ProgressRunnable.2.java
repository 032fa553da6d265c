package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

/**
 * Carries one fixed progress value and passes it to progressHandler's callback when run.
 */
public class ProgressRunnable implements Runnable {
    public final ProgressHandler progressHandler;

    public final int progress;

    public ProgressRunnable(ProgressHandler handler, int progress) {
        this.progressHandler = handler;
        this.progress = progress;
    }

    @Override
    public void run() {
        /*
         * Hands the progress value to the handler's callback.
         * */
        this.progressHandler.callback.onProgress(this.progress);
    }
}
