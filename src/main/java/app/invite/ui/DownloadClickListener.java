/*
 * Starts a template download when a preview is tapped. It makes sure the sticker folder tree
 * exists under the e-card data directory, stores that folder's path, and shows a blocking spinner
 * on the owning fragment. It then sends an entry-check request whose callback receives the
 * fragment, the category index and the preview position. The category's getIsMEcard flag picks
 * which request and which callback are used.
 */
package app.invite.ui;

import android.app.ProgressDialog;
import android.view.View;

import app.ecard.DownloadHolder;
import app.ecard.ECardFragment;
import app.ecard.EcardDetailsCallback;
import app.ecard.EcardDetailsCallback2;
import app.api.MainApiProvider;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_AllConstants_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_PreferenceClass_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_SecurePreferences_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcardEntryCheck;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardEntryCheck;
import com.loopj.android.http.RequestParams;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {

	public final PreviewAdapter owner;

	public final int position;

	public DownloadClickListener(PreviewAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The owner must be an EcardTemplateAdapter, and its host must also be a DownloadHolder;
		// otherwise these casts throw ClassCastException before anything is created.
		EcardTemplateAdapter template = (EcardTemplateAdapter) owner;
		EcardCategoryAdapter2 categoryAdapter = template.host;
		int index = template.index;
		int position = this.position;
		ECardFragment ecardFragment = ((DownloadHolder) categoryAdapter).outer.fragment;
		ecardFragment.preferences = new Tatparaya_PreferenceClass_TT(ecardFragment.getContext());
		// mkdirs also creates missing parents, so this first call builds the "Poster Design
		// Stickers" folder too. Every later folder is nested inside "sticker".
		File file = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker");
		if (!file.exists()) {
			file.mkdirs();
		}
		File file2 = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/bg");
		if (!file2.exists()) {
			file2.mkdirs();
		}
		File file4 = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/font");
		if (!file4.exists()) {
			file4.mkdirs();
		}
		// Creates cat0 through cat28 (29 folders) and then art0 through art10 (11 folders).
		// Folders that already exist are left untouched.
		for (int i = 0; i < 29; i++) {
			File file6 = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/cat" + i);
			if (!file6.exists()) {
				file6.mkdirs();
			}
		}
		for (int i = 0; i < 11; i++) {
			File file8 = new File(AppState.ecardDataDirectory + "/Poster Design Stickers/sticker/art" + i);
			if (!file8.exists()) {
				file8.mkdirs();
			}
		}
		// The path is written through the preferences object created on the fragment a few lines
		// above.
		ecardFragment.preferences.putString(Tatparaya_AllConstants_TT.sdcardPath, file.getPath());
		ecardFragment.progressDialog = new ProgressDialog(ecardFragment.getContext());
		ecardFragment.progressDialog.setMessage("Downloading is in progress, Please wait...");
		ecardFragment.progressDialog.setIndeterminate(true);
		ecardFragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Not cancelable, so back presses and outside taps cannot dismiss the spinner.
		ecardFragment.progressDialog.setCancelable(false);
		ecardFragment.progressDialog.show();
		String apiKey = Tatparaya_SecurePreferences_TT.getStringPreference(ecardFragment.getContext(), Tatparaya_AllConstants_TT.API_KEY);
		RequestParams params = new RequestParams();
		// The key entry is added only when the stored API key is non-empty.
		if (!apiKey.isEmpty()) {
			params.put("key", apiKey);
		}
		params.put("device", "1");
		params.put("DeviceID", String.valueOf(index));
		params.put("TemplateID", String.valueOf(index));
		// The category at index decides the request type: ordinary categories get
		// ReqTemplateDataEcardEntryCheck with EcardDetailsCallback2, and flagged ones get
		// ReqMTemplateDataEcardEntryCheck with EcardDetailsCallback.
		if (!AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(index).getIsMEcard()) {
			ReqTemplateDataEcardEntryCheck check = new ReqTemplateDataEcardEntryCheck();
			try {
				// A user id that does not parse as an int falls back to -1 in this branch. For
				// example, "abc" gives -1. The template id below falls back the same way.
				check.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
			} catch (NumberFormatException e) {
				check.setUserID(-1);
			}
			try {
				int id = Integer.parseInt(AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(index).getPreviews().get(position).getTemplateID().toString());
				check.setTemplateID(id);
			} catch (NumberFormatException e) {
				check.setTemplateID(-1);
			}

			MainApiProvider.createMainApi().templateDataEcardEntryCheck(check)
				.enqueue(new EcardDetailsCallback2(ecardFragment, index, position));
		} else {
			// In this branch an unparsable user id or template id falls back to 0 instead of -1.
			ReqMTemplateDataEcardEntryCheck mcheck = new ReqMTemplateDataEcardEntryCheck();
			try {
				mcheck.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
			} catch (NumberFormatException e) {
				mcheck.setUserID(0);
			}
			try {
				int templateId = Integer.parseInt(AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(index).getPreviews().get(position).getTemplateID().toString());
				mcheck.setMTemplateID(templateId);
			} catch (NumberFormatException e2) {
				mcheck.setMTemplateID(0);
			}

			MainApiProvider.createMainApi().mTemplateDataEcardEntry(mcheck)
				.enqueue(new EcardDetailsCallback(ecardFragment, index, position));

		}

	}
}
