/*
 * Countdown that shows the seconds left before a retry and, when it ends, re-enables the retake
 * controls and hides the countdown text.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.os.CountDownTimer;
import android.util.Log;

public class RetryCountdownTimer extends CountDownTimer {
    /**
     * Single-element array shared with the code that created the timer, so that code sees each
     * decrement.
     */
    public final int[] remainingTime;
    public final GarvotecUploadHandler owner;

    public RetryCountdownTimer(GarvotecUploadHandler retryOwner, long millisInFuture, long countDownInterval, int[] remainingTime) {
        super(millisInFuture, countDownInterval);
        this.owner = retryOwner;
        this.remainingTime = remainingTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The value is shown first and then decremented: starting at 5, the first tick shows 5 and
        // leaves 4. The count does not follow millisUntilFinished, so the caller must seed it to
        // match the timer's length and interval.
        this.owner.activity.binding.retryText.setText(new StringBuilder("You can Retry After: ").append(this.remainingTime[0]).append(" Seconds").toString());
        int[] remaining = this.remainingTime;
        remaining[0] = remaining[0] - 1;
    }

    @Override
    public void onFinish() {
        Log.e("==>", "Error9");
        this.owner.activity.binding.retakeButton.setVisibility(android.view.View.VISIBLE);
        this.owner.activity.binding.retakeProgress.setVisibility(android.view.View.GONE);
        this.owner.activity.binding.retakeButton.setEnabled(true);
        this.owner.activity.binding.firstList.setTouchEnabled(true);
        this.owner.activity.binding.secondList.setTouchEnabled(true);
        this.owner.activity.binding.firstList.setAlpha(1);
        this.owner.activity.binding.secondList.setAlpha(1);
        this.owner.activity.binding.retryText.setVisibility(android.view.View.GONE);
    }
}
