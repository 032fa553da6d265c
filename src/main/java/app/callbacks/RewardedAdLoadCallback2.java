/*
 * A load callback for a rewarded ad in EditWeddingDatamanualNew. On failure it posts an
 * EcardOwnerHolder built from this callback and the progress dialog with kind 0 to the UI thread,
 * and shows a toast. On load it attaches WhatsAppAdCallback for full-screen events and shows the
 * ad with RewardEarnedListener2. Both helpers receive this callback, whose public fields carry the
 * activity, dialog, response and dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import retrofit2.Response;

public class RewardedAdLoadCallback2 extends RewardedAdLoadCallback {

    public final EditWeddingDatamanualNew activity;
    public final ProgressDialog progressDialog;
    public final Response response;
    public final Dialog dialog;

    // Constructor
    public RewardedAdLoadCallback2(EditWeddingDatamanualNew activity, ProgressDialog progressDialog, Response response, Dialog dialog) {
        super();
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The holder is built with kind 0 and run on the UI thread; the toast is then made
        // directly.
        activity.runOnUiThread(new EcardOwnerHolder(this,progressDialog,0));
        Toast.makeText(activity, "No Ad Available For Use PRO Template..", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        ad.setFullScreenContentCallback(new WhatsAppAdCallback(this));
        // show needs the activity as its host. Rewards are reported to RewardEarnedListener2,
        // which is built from this callback.
        ad.show(activity, new RewardEarnedListener2(this));
    }
}
