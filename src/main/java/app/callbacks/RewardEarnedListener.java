/*
 * Sets the host activity's pending flag when the user earns the ad reward; ProAdCallback reads
 * that flag on dismissal to fetch the template.
 */
package app.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final TiktokAdHolder owner;

    public RewardEarnedListener(TiktokAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        owner.host.hostActivity.pending = true;
    }
}
