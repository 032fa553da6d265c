/*
 * Load callback for an interstitial ad on Hamsavahini_TiktokViewActivity_HH. A loaded ad is shown
 * at once, AppState.selectedTab is reset to 0 and the activity's setInvisible is called. A failed
 * load only calls setInvisible.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.garvotec.AppState;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Hamsavahini_TiktokViewActivity_HH activity;

    public InterstitialLoadCallback(Hamsavahini_TiktokViewActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            interstitialAd.show(this.activity);
            AppState.selectedTab = 0;
            this.activity.setInvisible();
        }
        // AdDismissCallback makes a dismissal or a failed show also call setInvisible on the
        // activity.
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.setInvisible();
    }
}
