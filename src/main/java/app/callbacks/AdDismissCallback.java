/*
 * Full-screen callbacks for an interstitial loaded by InterstitialLoadCallback. Dismissal and a
 * failed show both call setInvisible on that callback's activity, and the other events do nothing.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {

    /**
     * The activity is reached through owner.activity.
     */
    public final InterstitialLoadCallback owner;

    public AdDismissCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.activity.setInvisible();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.activity.setInvisible();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
