/*
 * Feeds an install referrer string to Google Analytics campaign tracking and then logs it as a
 * Firebase Analytics event. The application context of the captured splash activity is used for
 * both steps.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_SplashActivity_HH;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CampaignReferrerTask implements Runnable {
    public final Hamsavahini_SplashActivity_HH activity;
    public final String referrer;

    public CampaignReferrerTask(Hamsavahini_SplashActivity_HH activity, String str) {
        this.activity = activity;
        this.referrer = str;
    }

    public void run() {
        CampaignTrackingReceiver campaignTrackingReceiver = new CampaignTrackingReceiver();
        // The intent imitates the Play Store install-referrer broadcast, so the receiver reads the
        // "referrer" extra as if the system had delivered it.
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.putExtra("referrer", this.referrer);
        campaignTrackingReceiver.onReceive(this.activity.getApplicationContext(), intent);
        // Only the Firebase step is inside the try, so an exception there is swallowed, while one
        // from the receiver call escapes run.
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.activity.getApplicationContext());
            Bundle bundle = new Bundle();
            bundle.putString("CAMPAIGN", "CAMPAIGN");
            bundle.putString("CAMPAIGNname", this.referrer);
            instance.logEvent("CAMPAIGN", bundle);
        } catch (Exception unused) {
        }
    }
}
