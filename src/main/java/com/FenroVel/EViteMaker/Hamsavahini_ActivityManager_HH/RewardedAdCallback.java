/*
 * Receives the result of the rewarded-ad load started by RetakeAdClickListener. On failure it runs
 * DialogOrCacheRunnable on the UI thread, tells the user how many seconds to wait, and schedules
 * the unlock after that delay. On success it dismisses the dialog, attaches RetakeAdCallback for
 * full-screen events and shows the ad with RewardEarnedListener.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.garvotec.AppState;
import app.callbacks.DialogOrCacheRunnable;
import app.callbacks.ProgressDismissRunnable;

public class RewardedAdCallback extends RewardedAdLoadCallback {
    public final RetakeAdClickListener listener;

    public RewardedAdCallback(RetakeAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        listener.owner.activity.runOnUiThread(new DialogOrCacheRunnable(this, listener.owner.progressDialog, 0));
        Toast.makeText(listener.owner.activity.getApplicationContext(), "No Ad Available For Use Retake Please wait for " + AppState.templateDetails.getTemplateData().getReTakeWaitTime() + " Second for Unlock..",
                Toast.LENGTH_LONG).show();
        // The no-argument Handler uses the calling thread's looper. The delay is the wait time in
        // seconds times 1000, so a wait time of 15 posts RetryPostRunnable after 15000 ms.
        new Handler().postDelayed(new RetryPostRunnable(this), AppState.templateDetails.getTemplateData().getReTakeWaitTime() * 1000);
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        listener.owner.activity.runOnUiThread(new ProgressDismissRunnable(this, listener.owner.progressDialog));
        ad.setFullScreenContentCallback(new RetakeAdCallback(this));
        ad.show(listener.owner.activity, new RewardEarnedListener(this));
    }
}
