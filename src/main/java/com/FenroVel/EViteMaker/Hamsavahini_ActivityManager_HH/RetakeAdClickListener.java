/*
 * Turns a tap on the retake button into a rewarded-ad load. It reuses the owner's progress dialog,
 * made non-cancelable with a loading message, and passes the result to RewardedAdCallback, which
 * reaches the owner again through this listener.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

import com.FenroVel.EViteMaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RetakeAdClickListener implements View.OnClickListener {
    public final GarvotecUploadHandler owner;

    public RetakeAdClickListener(GarvotecUploadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.progressDialog.setMessage("Loading Ads Please Wait...");
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
        AdRequest adRequest1 = new AdRequest.Builder().build();
        RewardedAd.load(owner.activity, owner.activity.getString(R.string.rewarded_ad_id), adRequest1, new RewardedAdCallback(this));
    }
}
