/*
 * Undoes the lock applied when a result arrives: it shows the first label, hides the retake
 * button, re-enables the label and both lists, and raises their alpha from 0.5 back to 1.0. It
 * reaches the activity through the retry runnable, the ad callback, the click listener and the
 * handler, and RetryPostRunnable runs it on the UI thread because it changes views.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

public class UiRestoreRunnable implements Runnable {
    public final RetryPostRunnable retryRunnable;

    public UiRestoreRunnable(RetryPostRunnable retryRunnable) {
        this.retryRunnable = retryRunnable;
    }

    @Override
    public void run() {
        retryRunnable.callback.listener.owner.activity.binding.firstLabel.setVisibility(View.VISIBLE);
        retryRunnable.callback.listener.owner.activity.binding.retakeButton.setVisibility(View.GONE);
        retryRunnable.callback.listener.owner.activity.binding.firstLabel.setEnabled(true);
        retryRunnable.callback.listener.owner.activity.binding.firstList.setTouchEnabled(true);
        retryRunnable.callback.listener.owner.activity.binding.secondList.setTouchEnabled(true);
        retryRunnable.callback.listener.owner.activity.binding.firstList.setAlpha(1.0f);
        retryRunnable.callback.listener.owner.activity.binding.secondList.setAlpha(1.0f);
    }
}
