/*
 * Handles the result of an interstitial ad load for a category screen. On failure it only calls
 * the host's setInvisible. On success it shows the ad over the host, resets the shared selected
 * tab to 0, calls setInvisible, and then attaches a full-screen content callback built from this
 * loader.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.garvotec.AppState;

public class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {

    public final Hamsavahini_CategoeryDataActivity_HH host;

    public InterstitialLoadCallback2(Hamsavahini_CategoeryDataActivity_HH host) {
        super();
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        host.setInvisible();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd mInterstitialAd = ad;

        if (mInterstitialAd != null) {

            mInterstitialAd.show(host);

            AppState.selectedTab = 0;

            host.setInvisible();

        }
        mInterstitialAd.setFullScreenContentCallback(new AdContentCallback(this));
    }
}
