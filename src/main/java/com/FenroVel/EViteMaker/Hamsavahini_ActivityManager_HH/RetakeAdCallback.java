/*
 * Reacts to the full-screen rewarded ad shown for a retake. When the ad closes, proAdPending,
 * which RewardEarnedListener sets once the reward is earned, decides between unlocking the retake
 * controls and a Toast asking the user to watch the whole ad. If the ad cannot be shown, the
 * controls unlock after the template's retake wait time instead. Unlocking restores the retake
 * button, hides its progress indicator and gives both lists back touch and full opacity.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.garvotec.AppState;

public class RetakeAdCallback extends FullScreenContentCallback {
    public final RewardedAdCallback callback;

    public RetakeAdCallback(RewardedAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // The flag is true only if the reward was earned before the ad closed; otherwise the
        // controls are left as they are.
        if (this.callback.listener.owner.activity.proAdPending) {
            this.callback.listener.owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RetakeAdCallback.this.callback.listener.owner.activity.binding.retakeButton.setVisibility(View.VISIBLE);
                    RetakeAdCallback.this.callback.listener.owner.activity.binding.retakeProgress.setVisibility(View.GONE);
                    RetakeAdCallback.this.callback.listener.owner.activity.binding.retakeButton.setEnabled(true);
                    RetakeAdCallback.this.callback.listener.owner.activity.binding.firstList.setTouchEnabled(true);
                    RetakeAdCallback.this.callback.listener.owner.activity.binding.secondList.setTouchEnabled(true);
                    RetakeAdCallback.this.callback.listener.owner.activity.binding.firstList.setAlpha(1);
                    RetakeAdCallback.this.callback.listener.owner.activity.binding.secondList.setAlpha(1);
                }
            });
            // Cleared so the next retake needs a newly earned reward; the posted runnable does not
            // read the flag, so clearing it afterwards does not affect it.
            this.callback.listener.owner.activity.proAdPending = false;
            return;
        }
        EditWeddingDatamanualNew editWeddingDatamanualNew = this.callback.listener.owner.activity;
        Toast.makeText(editWeddingDatamanualNew, "Watch Full Ad For More Retake..", Toast.LENGTH_LONG).show();
    }

    /**
     * Impression, show and click events need no action here.
     */
    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Context applicationContext = this.callback.listener.owner.activity.getApplicationContext();
        // The wait time comes from the shared template data and is in seconds, as both the message
        // and the delay below use it.
        Toast.makeText(applicationContext, "No Ad Available For Use Retake Please wait for " + AppState.templateDetails.getTemplateData().getReTakeWaitTime() + " Second for Unlock..", Toast.LENGTH_LONG).show();
        // new Handler() binds to the calling thread's Looper, so the inner runOnUiThread keeps the
        // view changes on the UI thread. Example: a wait time of 10 gives a delay of 10 * 1000 =
        // 10000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RetakeAdCallback.this.callback.listener.owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RetakeAdCallback.this.callback.listener.owner.activity.binding.retakeButton.setVisibility(View.VISIBLE);
                        RetakeAdCallback.this.callback.listener.owner.activity.binding.retakeProgress.setVisibility(View.GONE);
                        RetakeAdCallback.this.callback.listener.owner.activity.binding.retakeButton.setEnabled(true);
                        RetakeAdCallback.this.callback.listener.owner.activity.binding.firstList.setTouchEnabled(true);
                        RetakeAdCallback.this.callback.listener.owner.activity.binding.secondList.setTouchEnabled(true);
                        RetakeAdCallback.this.callback.listener.owner.activity.binding.firstList.setAlpha(1);
                        RetakeAdCallback.this.callback.listener.owner.activity.binding.secondList.setAlpha(1);
                    }
                });
            }
        }, (long) (AppState.templateDetails.getTemplateData().getReTakeWaitTime().intValue() * 1000));
    }
}
