/*
 * Hides the activity's loading spinner. It reaches the activity through the
 * FallbackImageProcessListener that posts it when that listener starts handling its result.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

public class FallbackHideLoadingTask implements Runnable {
    public final FallbackImageProcessListener processListener;

    public FallbackHideLoadingTask(FallbackImageProcessListener processListener) {
        this.processListener = processListener;
    }

    @Override
    public void run() {
        processListener.zipListener.handler.activity.loadingSpinner.setVisibility(View.GONE);
    }
}
