/*
 * Starts fetching the tapped template. It shows a spinner dialog stored on the fragment, builds an
 * entry-check request from the user ID and the template's file ID, and hands the reply to a
 * callback that is given the fragment and the position.
 */
package app.ecard;

import android.app.ProgressDialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_AllConstants_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_SecurePreferences_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardEntryCheck;
import com.loopj.android.http.RequestParams;

import app.api.MainApiProvider;
import app.garvotec.AppState;

public class TemplateDownloadClickListener implements View.OnClickListener {
    public final InviteTemplatesFragment.GridAdapter holder;
    public final int position;

    public TemplateDownloadClickListener(InviteTemplatesFragment.GridAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        InviteTemplatesFragment fragment = holder.fragment;
        String loadapikey = Tatparaya_SecurePreferences_TT.getStringPreference(fragment.getContext(), Tatparaya_AllConstants_TT.API_KEY);
        // The adapter position is the index into fragment.images and is also the value put in the
        // DeviceID and TemplateID params.
        int size = position;
        // A new dialog replaces the fragment's field on every click, so the field holds the dialog
        // for the latest tap.
        fragment.progressDialog = new ProgressDialog(fragment.getContext());
        fragment.progressDialog.setMessage("Downloading is in progress, Please wait...");
        fragment.progressDialog.setIndeterminate(true);
        fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Being non-cancelable, the dialog cannot be closed by the back button or an outside tap.
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        RequestParams params = new RequestParams();
        if (!loadapikey.isEmpty()) {
            params.put("key", loadapikey);
        }
        params.put("device", "1");
        params.put("DeviceID", String.valueOf(size));
        params.put("TemplateID", String.valueOf(size));
        // IDs above 100000 go to mTemplateDataEcardEntry with the M request model; all others go to
        // templateDataEcardEntryCheck. Each has its own callback.
        if (fragment.images.get(size).getTemplateFileID() > 100000) {
            ReqMTemplateDataEcardEntryCheck savedDueDatemodel = new ReqMTemplateDataEcardEntryCheck();
            try {
                // On this path a non-numeric user ID falls back to 0.
                savedDueDatemodel.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException nfe) {
                savedDueDatemodel.setUserID(0);
            }
            try {
                savedDueDatemodel.setMTemplateID(Integer.parseInt(fragment.images.get(size).getTemplateFileID().toString()));
            } catch (NumberFormatException nfe) {
                savedDueDatemodel.setMTemplateID(0);
            }
            // The callback receives the fragment and position so it can work with the same
            // template entry.
            MainApiProvider.createMainApi().mTemplateDataEcardEntry(savedDueDatemodel).enqueue(new TemplateResponseCallback2(fragment, size));
        } else {
            ReqTemplateDataEcardEntryCheck savedDueDatemodel = new ReqTemplateDataEcardEntryCheck();
            try {
                savedDueDatemodel.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException nfe) {
                // This path falls back to -1, unlike the 0 used for the M request.
                savedDueDatemodel.setUserID(-1);
            }
            try {
                savedDueDatemodel.setTemplateID(Integer.parseInt(fragment.images.get(size).getTemplateFileID().toString()));
            } catch (NumberFormatException nfe) {
                savedDueDatemodel.setTemplateID(-1);
            }
            MainApiProvider.createMainApi().templateDataEcardEntryCheck(savedDueDatemodel).enqueue(new TemplateResponseCallback3(fragment, size));
        }
    }
}
