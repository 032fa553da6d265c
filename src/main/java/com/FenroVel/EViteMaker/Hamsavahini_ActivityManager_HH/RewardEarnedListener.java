/*
 * Marks the retake ad's reward as earned by setting proAdPending on the editor; RetakeAdCallback
 * reads that flag and clears it when the ad is dismissed.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdCallback callback;

    public RewardEarnedListener(RewardedAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.callback.listener.owner.activity.proAdPending = true;
    }
}
