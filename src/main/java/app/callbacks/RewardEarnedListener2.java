/*
 * Reward listener for a rewarded ad: when the user earns the reward, it queues dismissal of the
 * host's progress dialog and marks a pro ad as pending.
 */
package app.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener2  implements OnUserEarnedRewardListener {
     public final RewardedAdLoadCallback2 host;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
            Activity activity = this.host.activity; ProgressDialog progressDialog = this.host.progressDialog;
            // Kind 0 makes TaskRunnable2 dismiss the dialog on the UI thread; the flag below is
            // set at once, before that dismissal runs.
            activity.runOnUiThread(new TaskRunnable2(this, progressDialog, 0));
            this.host.activity.proAdPending =  true;
    }

    public RewardEarnedListener2(RewardedAdLoadCallback2 host) {
        this.host = host;
    }

}
