/*
 * Both ways a full-screen ad can end, by being closed or by failing to show, reach the host
 * through owner, so the host is hidden either way. The click, impression and shown events do
 * nothing.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * FullScreenContentCallback that calls the host's setInvisible() once the ad is dismissed or fails to show.
 */
public class AdContentCallback extends FullScreenContentCallback {
    /**
     * Gives access to the host whose setInvisible is called. It and its host must be set before
     * either ending event fires.
     */
    public final InterstitialLoadCallback2 owner;

    public AdContentCallback(InterstitialLoadCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.host.setInvisible();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.host.setInvisible();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
