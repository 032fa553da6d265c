/*
 * Hides the loading spinner. It reaches the activity through the ImageProcessListener that posts
 * it as soon as the envelope zip download reports.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

public class HideLoadingTask implements Runnable {
    public final ImageProcessListener processListener;

    public HideLoadingTask(ImageProcessListener processListener) {
        this.processListener = processListener;
    }

    @Override
    public void run() {
        processListener.zipListener.handler.activity.loadingSpinner.setVisibility(View.GONE);
    }
}
