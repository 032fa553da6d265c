/*
 * Handles the option picked in a rating options dialog on the template viewer screen. Option 1
 * opens the app's store page, records that the user rated, closes the dialog and fetches template
 * details. Option 3 starts loading a rewarded ad, closes the dialog at once and posts
 * TiktokShowTask. When the ad arrives it is shown with a full-screen callback and a reward
 * listener; when none arrives, the screen is hidden and a toast says no ad is available. Any other
 * option does nothing.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.dialogs.RatingOptionsDialog;
import app.garvotec.AppState;

public class RewardedAdActionListener implements RatingOptionsDialog.OptionListener {
    public final Hamsavahini_TiktokViewActivity_HH hostActivity;
    public final RatingOptionsDialog dialog;


    @Override
    public void createListName(int typeA) {
        if (typeA == 1) {
            try {
                // The market scheme needs a store app to handle it; when none does, the same
                // listing opens as a web page.
                this.hostActivity
                        .startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.FenroVel.EViteMaker")));
            } catch (ActivityNotFoundException e) {
                this.hostActivity
                        .startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.FenroVel.EViteMaker")));
            }

            // Written whichever of the two pages opened.
            AppState.prefs.setString("isratednew", "okay");
            this.dialog.dismiss();
            this.hostActivity.fetchTemplateDetails();
        } else if (typeA == 3) {


            AdRequest adRequest = new AdRequest.Builder().build();
            // RewardedAd.load returns at once and reports later, so the dialog closes and
            // TiktokShowTask runs before the ad has loaded or failed.
            RewardedAd.load(RewardedAdActionListener.this
                            .hostActivity, RewardedAdActionListener.this
                            .hostActivity.getString(R.string.my_ad_id_rewarded),
                    adRequest, new TiktokAdHolder(RewardedAdActionListener.this) {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            RewardedAdActionListener.this.hostActivity.setInvisible();
                            Toast.makeText(RewardedAdActionListener.this.hostActivity, "No Ad Available For Use PRO Template..", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

                            rewardedAd.setFullScreenContentCallback(new ProAdCallback(this));
                            rewardedAd.show(RewardedAdActionListener  .this.hostActivity, new RewardEarnedListener(this));
                        }

                    });
            dialog.dismiss();

            hostActivity.runOnUiThread(new TiktokShowTask(hostActivity));
        }
    }



    public RewardedAdActionListener(Hamsavahini_TiktokViewActivity_HH activity, RatingOptionsDialog ratingDialog) {
        hostActivity = activity;
        dialog = ratingDialog;
    }
}
