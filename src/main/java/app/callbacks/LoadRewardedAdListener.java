/*
 * Click handler that swaps the parent dialog for a blocking progress dialog and starts loading a
 * rewarded ad. RewardedAdLoadCallback2 receives the activity, the progress dialog, the Retrofit
 * response and the parent dialog to finish the flow.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Objects;

public final class LoadRewardedAdListener implements View.OnClickListener {
    public final EditWeddingDatamanualNew activity;
    public final Dialog parentDialog;
    public final retrofit2.Response response;

    public LoadRewardedAdListener(EditWeddingDatamanualNew editWeddingDatamanualNew, Dialog dialog, retrofit2.Response response) {
        this.activity = editWeddingDatamanualNew;
        this.parentDialog = dialog;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        EditWeddingDatamanualNew editWeddingDatamanualNew = this.activity;
        Dialog dialog = this.parentDialog;
        retrofit2.Response response = this.response;
        int i = EditWeddingDatamanualNew.requestCode;
        // requireNonNull throws NullPointerException here if the activity reference is null,
        // before any dialog is created.
        Objects.requireNonNull(editWeddingDatamanualNew);
        final ProgressDialog progressDialog = new ProgressDialog(editWeddingDatamanualNew);
        progressDialog.setMessage("Loading Ads Please Wait...");
        // Because it is not cancelable, back presses cannot remove it, and this method never
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        dialog.dismiss();
        AdRequest build = new AdRequest.Builder().build();
        // The ad unit id comes from the adUnitRewardedVideoId2 string resource.
        RewardedAd.load(editWeddingDatamanualNew, editWeddingDatamanualNew.getString(R.string.adUnitRewardedVideoId2), build, new RewardedAdLoadCallback2(editWeddingDatamanualNew, progressDialog, response, dialog));
    }
}
