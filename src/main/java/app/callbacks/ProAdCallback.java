/*
 * Handles the end of a full-screen reward ad for a pro template. If RewardEarnedListener set the
 * activity's pending flag, template details are fetched and the flag is cleared; otherwise a toast
 * asks for a full view. setInvisible is called after a dismissal and after a failed show.
 */
package app.callbacks;

import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ProAdCallback extends FullScreenContentCallback {
    public final TiktokAdHolder owner;

    public ProAdCallback(TiktokAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Hamsavahini_TiktokViewActivity_HH activity = owner.host.hostActivity;
        if (activity.pending) {
            activity.fetchTemplateDetails();
            // Clearing the flag means the next ad must earn a reward again before another fetch.
            owner.host.hostActivity.pending = false;
        } else {
            Toast.makeText(activity, "Watch Full Ad For Use PRO Template..", Toast.LENGTH_LONG).show();
        }

        owner.host.hostActivity.setInvisible();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.host.hostActivity.setInvisible();
        Toast.makeText(owner.host.hostActivity, "No Ad Available For Use PRO Template..", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }
}
