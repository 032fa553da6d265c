/*
 * Runs once the retake wait delay posted by RewardedAdCallback has passed, and switches to the
 * activity's UI thread to run UiRestoreRunnable, which unlocks the pickers.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

public class RetryPostRunnable implements Runnable {
    public final RewardedAdCallback callback;

    public RetryPostRunnable(RewardedAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.owner.activity.runOnUiThread(new UiRestoreRunnable(this));
    }
}
