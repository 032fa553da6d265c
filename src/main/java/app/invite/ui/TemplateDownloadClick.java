/*
 * Prepares local folders and asks the server for a template's e-card data when a template's button
 * is tapped. It reaches the paging activity through the adapter, creates the sticker folder tree
 * under the e-card data directory, saves the sticker folder path, and shows a blocking spinner. It
 * then sends one of two requests, depending on whether the activity shows multi-page templates.
 * The reply goes to PosterLoadCallback or EcardDetailsCallback, each given the same activity and
 * position.
 */
package app.invite.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_AllConstants_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_PreferenceClass_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_SecurePreferences_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardEntryCheck;
import com.loopj.android.http.RequestParams;

import java.io.File;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.callbacks.EcardDetailsCallback;
import app.callbacks.PosterLoadCallback;

public class TemplateDownloadClick implements View.OnClickListener {
    public final TiktokVideoAdapter adapter;
    public final int position;

    public TemplateDownloadClick(TiktokVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter must be a TiktokViewActivity.PagingAdapter, or this cast throws
        // ClassCastException.
        TiktokViewActivity a = ((TiktokViewActivity.PagingAdapter) adapter).viewActivity;
        // The preferences object is replaced on every tap, so the path saved below goes through a
        // fresh instance bound to the activity.
        a.preferences = new Tatparaya_PreferenceClass_TT(a);

        File dir = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker");
        // mkdirs also creates any missing parents, so the bg, font, cat and art folders below can
        // be made even on a first run; existing folders are left alone.
        if (!dir.exists()) dir.mkdirs();
        File f2 = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/bg");
        if (!f2.exists()) f2.mkdirs();
        File f3 = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/font");
        if (!f3.exists()) f3.mkdirs();
        // Makes the folders cat0 to cat28, 29 in all.
        for (int catId = 0; catId < 29; catId++) {
            File sub = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/cat" + catId);
            if (!sub.exists()) sub.mkdirs();
        }
        // Makes the folders art0 to art10, 11 in all.
        for (int artId = 0; artId < 11; artId++) {
            File sub = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/art" + artId);
            if (!sub.exists()) sub.mkdirs();
        }
        // Stores the sticker folder itself, not its bg or font children.
        a.preferences.putString(Tatparaya_AllConstants_TT.sdcardPath, dir.getPath());
        a.progressDialog = new ProgressDialog(a);
        a.progressDialog.setMessage("Downloading is in progress, Please wait...");
        a.progressDialog.setIndeterminate(true);
        a.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the back key and outside touches cannot dismiss the spinner; it stays
        // until other code dismisses it.
        a.progressDialog.setCancelable(false);
        a.progressDialog.show();
        String apiKey = Tatparaya_SecurePreferences_TT.getStringPreference(a, Tatparaya_AllConstants_TT.API_KEY);
        RequestParams params = new RequestParams();
        if (!apiKey.isEmpty()) {
            params.put("key", apiKey);
        }
        params.put("device", "1");
        params.put("DeviceID",position+ "");
        params.put("TemplateID",position+ "");
        // Multi-page templates use the m-template request and endpoint, then return right after
        // enqueuing so the single-page request below is not also sent.
        if (a.isMultiPage) {
            ReqMTemplateDataEcardEntryCheck req = new ReqMTemplateDataEcardEntryCheck();
            try {
                // A user ID that is not an integer becomes 0 here, whereas the single-page branch
                // uses -1; for example, "abc" gives 0 in this branch.
                req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                req.setUserID(0);
            }
            try {
                // The template ID is read from the tapped item at position; a non-numeric ID
                // becomes 0.
                req.setMTemplateID(Integer.parseInt(a.videoItems.get(position).templateid.toString()));
            } catch (NumberFormatException e) {
                req.setMTemplateID(0);
            }
            MainApiProvider.createMainApi()
                    .mTemplateDataEcardEntry(req)
                    .enqueue(new PosterLoadCallback(a, position));
            return;
        }
        ReqTemplateDataEcardEntryCheck req = new ReqTemplateDataEcardEntryCheck();
        try {
            req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        } catch (NumberFormatException e) {
            // In the single-page branch, both IDs fall back to -1 when parsing fails.
            req.setUserID(-1);
        }
        try {
            req.setTemplateID(Integer.parseInt(a.videoItems.get(position).templateid.toString()));
        } catch (NumberFormatException e) {
            req.setTemplateID(-1);
        }
        // enqueue is asynchronous, so onClick returns while the request is still running.
        MainApiProvider.createMainApi()
                .templateDataEcardEntryCheck(req)
                .enqueue(new EcardDetailsCallback(a, position));
    }
}
