package app.callbacks;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The rewarded-ad load callback of the PRO template dialog; ProAdCallback and RewardEarnedListener
 * reach the feed through its host.
 */
public abstract class TiktokAdHolder extends RewardedAdLoadCallback {
    public final RewardedAdActionListener host;

    public TiktokAdHolder(RewardedAdActionListener host) {
        this.host = host;
    }
}
