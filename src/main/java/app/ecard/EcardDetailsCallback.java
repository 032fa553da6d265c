/*
 * Handles the reply to the e-card details request for one preview chosen by category and preview
 * position, and ends by opening either the edit screen or the poster editor. A return value of 1
 * or -1 with a check object opens the edit screen at once, and with template data it downloads
 * that template's zip directly. With neither, or with any other return value, it first calls
 * mTemplateDataEcard and downloads the zip named in that reply. Every download goes into
 * PosterResorces under AppState.ecardDataDirectory and is unzipped on the UI thread into a folder
 * named after the file. The fragment's shared progressDialog is closed on most failure paths and
 * just before a screen opens.
 */
package app.ecard;

import android.app.Activity;
import app.garvotec.FileDownloader;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcard;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddatadetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardCheck;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.MainApiProvider;
import app.garvotec.AppState;

public class EcardDetailsCallback implements Callback<Ecarddatadetails> {
    /**
     * Supplies the activity, context, progressDialog and musicStatus used by every branch, and
     * starts the next screen.
     */
    public final ECardFragment fragment;
    /**
     * Index into AppState.ecardData's category list, used for the template ID lookup and for the
     * multi-page flag given to the poster screen.
     */
    public final int categoryPosition;
    /**
     * Index into that category's preview list; it picks the template ID sent in the
     * mTemplateDataEcard request.
     */
    public final int previewPosition;

    public EcardDetailsCallback(ECardFragment fragment, int categoryPosition, int previewPosition) {
        this.fragment = fragment;
        this.categoryPosition = categoryPosition;
        this.previewPosition = previewPosition;
    }
    @Override
    public void onFailure(Call<Ecarddatadetails> call, Throwable t) {
        // getActivity() is dereferenced directly, so this handler expects the fragment to still be
        // attached when the request fails.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                // Lifts the FLAG_NOT_TOUCHABLE block so the screen takes touches again after the
                // failed request.
                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
        // Touch input is unblocked before any branch, so every reply that arrives re-enables the
        // screen, whichever path follows.
        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // When response.isSuccessful() is false, the dialog is dismissed and nothing is opened.
        if (!response.isSuccessful()) {
            if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }
        Ecarddatadetails ecardData = response.body();
        // A return value of 1 or -1 takes the details path; any other value falls to the outer
        // else, which requests the template data itself.
        if (ecardData.getRetVal() == -1 || ecardData.getRetVal() == 1) {
            // Without template data in the reply, a check object leads to the edit screen and its
            // absence leads to a separate template-data request.
            if (ecardData.getTemplateEcardData() == null) {
                final TemplateEcardCheck templateData = ecardData.getMTemplateEcardCheckNew();
                if (templateData != null) {
                    if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                        fragment.progressDialog.dismiss();
                    }
                    // Opens the edit screen with the check object; no download happens on this
                    // path.
                    Intent intent = new Intent(fragment.getContext(), EditWeddingDatamanuaEcardlNewmulti.class);
                    intent.putExtra("ecarddata", templateData);
                    // Concatenating onto an empty string makes the extra a String, whatever type
                    // musicStatus has.
                    intent.putExtra("musicstatus", "" + fragment.musicStatus);
                    fragment.startActivity(intent);
                } else {
                    // Builds the M template-data request from the logged-in user ID and the tapped
                    // preview's template ID.
                    ReqMTemplateDataEcard savedDueDatemodel = new ReqMTemplateDataEcard();
                    try {
                        // The ID is parsed from its string form, and a non-numeric value falls
                        // back to 0 instead of stopping the request.
                        savedDueDatemodel.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                    } catch (NumberFormatException nfe) {
                        savedDueDatemodel.setUserID(0);
                    }
                    try {
                        // The template ID is looked up again by category and preview position, so
                        // AppState.ecardData must still hold the list these positions came from.
                        savedDueDatemodel.setMTemplateID(Integer.parseInt(AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(categoryPosition).getPreviews().get(previewPosition).getTemplateID().toString()));
                    } catch (NumberFormatException nfe) {
                        savedDueDatemodel.setMTemplateID(0);
                    }
                    try {
                        savedDueDatemodel.setUserVideoReqID(0);
                    } catch (NumberFormatException nfe) {
                        savedDueDatemodel.setUserVideoReqID(0);
                    }
                    // This nested callback runs later, after the outer onResponse has already
                    // returned.
                    MainApiProvider.createMainApi().mTemplateDataEcard(savedDueDatemodel).enqueue(new Callback<Ecardtemplatedata>() {
                        @Override
                        public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                            if (response.isSuccessful()) {
                                final Ecardtemplatedata ecardData = response.body();
                                // Only a reply with return value 1 or -1 and a non-null message
                                // starts the download; other replies are not acted on here.
                                if (ecardData.getRetVal() == 1 || ecardData.getRetVal() == -1) {
                                    if (ecardData.getRetMsg() != null) {
                                        ArrayList<String> url = new ArrayList<>();
                                        // Only one URL goes into the list, and the download
                                        // callbacks read it back as task.urls.get(0).
                                        url.add(ecardData.getTemplateEcardData().getZipPath());
                                        // Takes the text after the last slash as the file name,
                                        // e.g. .../files/card.zip gives card.zip, the same name
                                        // used for the path deleted below.
                                        String ext = url.get(0).substring(url.get(0).lastIndexOf("/") + 1);
                                        // The trailing slash matters because the unzip call later
                                        // joins the folder path and the file name by plain string
                                        // concatenation.
                                        String downloadLocation = AppState.ecardDataDirectory + "/PosterResorces/";
                                        String location = AppState.ecardDataDirectory + "/PosterResorces/" + ext;
                                        File f = new File(location);
                                        // Removes any earlier copy at the target path so the
                                        // download writes a fresh file.
                                        if (f.exists()) {
                                            f.delete();
                                        }
                                        // Here this is the enclosing anonymous Retrofit callback,
                                        // not EcardDetailsCallback; the callback built below
                                        // receives the download result.
                                        Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, url, downloadLocation, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                            @Override
                                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                Log.e("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                try {
                                                    if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                                        fragment.progressDialog.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            @Override
                                            public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> savedImageUri) {
                                                // Recovers the file name from the task's URL the
                                                // same way as before the download, so it matches the
                                                // downloaded file.
                                                String filename = task.urls.get(0).substring(task.urls.get(0).lastIndexOf("/") + 1);
                                                Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news " + task.urls.get(0));
                                                // Unzip and launch run on the UI thread through
                                                // getActivity(); nothing runs if it is null when the
                                                // download finishes.
                                                final Activity activity = fragment.getActivity();
                                                if (activity == null) {
                                                    return;
                                                }
                                                activity.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        try {
                                                            // Extracts into a folder named after the file with
                                                            // its extensions stripped, so card.zip unzips into
                                                            // PosterResorces/card; the regex drops every
                                                            // dot-and-word part, so card.v2.zip also gives card.
                                                            ECardFragment.unzip(new File(task.folderPath + filename), new File(task.folderPath + filename.replaceAll("\\.\\w+", "")));
                                                        } catch (IOException e) {
                                                            // An unzip failure is printed, the dialog is dismissed
                                                            // and the user is told; nothing is opened.
                                                            e.printStackTrace();
                                                            if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                                                fragment.progressDialog.dismiss();
                                                            }
                                                            Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                                            return;
                                                        }
                                                        // Rebuilds the same output folder with File(parent,
                                                        // child), which inserts the separator itself.
                                                        File outDir = new File(task.folderPath, filename.replaceAll("\\.\\w+", ""));// Folder path
                                                        // The poster screen opens only when the extracted
                                                        // folder exists and has content; the other two cases
                                                        // only log.
                                                        if (outDir.isDirectory()) {
                                                            if (FileDownloader.isEmptyFolder(outDir)) {
                                                                Log.d("File Empty", "File does not have any content");
                                                            } else {
                                                                if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                                                    fragment.progressDialog.dismiss();
                                                                }
                                                                Intent intent9 = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                intent9.putExtra("profile", "Background");
                                                                // The extracted folder is passed as a File extra,
                                                                // which works because java.io.File is Serializable.
                                                                intent9.putExtra("zippath", outDir);
                                                                intent9.putExtra("pos_id", ecardData.getTemplateEcardData().getTemplateID().toString());
                                                                intent9.putExtra("catId", 1);
                                                                // The multi-page flag is read from the tapped
                                                                // category in AppState, not from the reply.
                                                                intent9.putExtra("ismlutipage", AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(categoryPosition).getIsMEcard());
                                                                intent9.putExtra("loadUserFrame", false);
                                                                // The whole template-data reply is passed on as the
                                                                // ecarddata extra.
                                                                intent9.putExtra("ecarddata", ecardData);
                                                                intent9.putExtra("Temp_Type", "MY_TEMP");
                                                                // CLEAR_TOP with SINGLE_TOP reuses a poster activity
                                                                // already in the task and clears the activities
                                                                // above it, instead of stacking a new instance.
                                                                intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                                                fragment.startActivity(intent9);
                                                            }
                                                        } else {
                                                            Log.d("not exist", "not exist");
                                                        }
                                                    }
                                                });
                                            }
                                        }));
                                    }
                                }
                            } else {
                                // A false response.isSuccessful() shows a toast and dismisses the
                                // dialog.
                                if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                    fragment.progressDialog.dismiss();
                                }
                                Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                            // A transport failure of the template-data request gets the same
                            // dismiss and toast as an error reply.
                            if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                fragment.progressDialog.dismiss();
                            }
                            Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                        }

                    });
                }

            } else {
                // The details reply already carries template data, so its zip is downloaded
                // directly with no second request.
                ArrayList<String> url = new ArrayList<>();
                url.add(ecardData.getTemplateEcardData().getZipPath());
                String ext = url.get(0).substring(url.get(0).lastIndexOf("/") + 1);
                String downloadLocation = AppState.ecardDataDirectory + "/PosterResorces/";
                String location = AppState.ecardDataDirectory + "/PosterResorces/" + ext;
                File f = new File(location);
                if (f.exists()) {
                    f.delete();
                }
                // Same download, unzip and launch sequence as the nested path; here this refers to
                // the EcardDetailsCallback instance itself.
                Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, url, downloadLocation, new Tatparaya_ImageDownloadManager_TT.Callback() {
                    @Override
                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                        Log.e("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                        try {
                            if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                fragment.progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> savedImageUri) {
                        String filename = task.urls.get(0).substring(task.urls.get(0).lastIndexOf("/") + 1);
                        Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news " + task.urls.get(0));
                        final Activity activity = fragment.getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    ECardFragment.unzip(new File(task.folderPath + filename), new File(task.folderPath + filename.replaceAll("\\.\\w+", "")));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                        fragment.progressDialog.dismiss();
                                    }
                                    Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                File outDir = new File(task.folderPath, filename.replaceAll("\\.\\w+", ""));// Folder path
                                if (outDir.isDirectory()) {
                                    if (FileDownloader.isEmptyFolder(outDir)) {
                                        Log.d("File Empty", "File does not have any content");
                                    } else {
                                        if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                            fragment.progressDialog.dismiss();
                                        }
                                        Intent intent9 = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                        intent9.putExtra("profile", "Background");
                                        intent9.putExtra("zippath", outDir);
                                        // pos_id comes from the template data inside the details
                                        // reply.
                                        intent9.putExtra("pos_id", ecardData.getTemplateEcardData().getTemplateID().toString());
                                        intent9.putExtra("catId", 1);
                                        intent9.putExtra("loadUserFrame", false);
                                        // Wraps the details reply's template data in a new
                                        // Ecardtemplatedata, so the poster screen gets the same
                                        // extra type as on the request paths.
                                        intent9.putExtra("ecarddata", new Ecardtemplatedata(ecardData.getTemplateEcardData()));
                                        intent9.putExtra("Temp_Type", "MY_TEMP");
                                        // Unlike the other two launch points, no ismlutipage extra
                                        // and no intent flags are set before starting.
                                        fragment.startActivity(intent9);
                                    }
                                } else {
                                    Log.d("not exist", "not exist");
                                }
                            }
                        });
                    }
                }));

            }
        } else {
            // Any other return value builds the same request as the nested path and fetches the
            // template data itself.
            ReqMTemplateDataEcard savedDueDatemodel = new ReqMTemplateDataEcard();
            try {
                savedDueDatemodel.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException nfe) {
                savedDueDatemodel.setUserID(0);
            }
            try {
                savedDueDatemodel.setMTemplateID(Integer.parseInt(AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(categoryPosition).getPreviews().get(previewPosition).getTemplateID().toString()));
            } catch (NumberFormatException nfe) {
                savedDueDatemodel.setMTemplateID(0);
            }
            try {
                savedDueDatemodel.setUserVideoReqID(0);
            } catch (NumberFormatException nfe) {
                savedDueDatemodel.setUserVideoReqID(0);
            }
            MainApiProvider.createMainApi().mTemplateDataEcard(savedDueDatemodel).enqueue(new Callback<Ecardtemplatedata>() {
                @Override
                public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                    if (response.isSuccessful()) {
                        final Ecardtemplatedata ecardData = response.body();
                        if (ecardData.getRetVal() == 1 || ecardData.getRetVal() == -1) {
                            if (ecardData.getRetMsg() != null) {
                                ArrayList<String> url = new ArrayList<>();
                                // This path reads the zip from getMTemplateEcardDataNew, not from
                                // getTemplateEcardData as the nested path does.
                                url.add(ecardData.getMTemplateEcardDataNew().getZipPath());
                                String ext = url.get(0).substring(url.get(0).lastIndexOf("/") + 1);
                                String downloadLocation = AppState.ecardDataDirectory + "/PosterResorces/";
                                String location = AppState.ecardDataDirectory + "/PosterResorces/" + ext;
                                File f = new File(location);
                                if (f.exists()) {
                                    f.delete();
                                }
                                Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, url, downloadLocation, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                    @Override
                                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                        Log.e("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                        try {
                                            if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                                fragment.progressDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    @Override
                                    public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> savedImageUri) {
                                        String filename = task.urls.get(0).substring(task.urls.get(0).lastIndexOf("/") + 1);
                                        Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news " + task.urls.get(0));
                                        final Activity activity = fragment.getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    ECardFragment.unzip(new File(task.folderPath + filename), new File(task.folderPath + filename.replaceAll("\\.\\w+", "")));
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                                        fragment.progressDialog.dismiss();
                                                    }
                                                    Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                                    return;
                                                }
                                                File outDir = new File(task.folderPath, filename.replaceAll("\\.\\w+", ""));// Folder path
                                                if (outDir.isDirectory()) {
                                                    if (FileDownloader.isEmptyFolder(outDir)) {
                                                        Log.d("File Empty", "File does not have any content");
                                                    } else {
                                                        if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                                                            fragment.progressDialog.dismiss();
                                                        }
                                                        Intent intent9 = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                        intent9.putExtra("profile", "Background");
                                                        intent9.putExtra("zippath", outDir);
                                                        // pos_id here is the M template ID from that same
                                                        // object.
                                                        intent9.putExtra("pos_id", ecardData.getMTemplateEcardDataNew().getmTemplateID().toString());
                                                        intent9.putExtra("catId", 1);
                                                        intent9.putExtra("ismlutipage", AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(categoryPosition).getIsMEcard());
                                                        intent9.putExtra("loadUserFrame", false);
                                                        intent9.putExtra("ecarddata", ecardData);
                                                        intent9.putExtra("Temp_Type", "MY_TEMP");
                                                        intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                                        fragment.startActivity(intent9);
                                                    }
                                                } else {
                                                    Log.d("not exist", "not exist");
                                                }
                                            }
                                        });
                                    }
                                }));
                            }
                        }
                    } else {
                        if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                            fragment.progressDialog.dismiss();
                        }
                        Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                    // A transport failure gets the same dismiss and toast as an error reply.
                    if (null != fragment.progressDialog && fragment.progressDialog.isShowing()) {
                        fragment.progressDialog.dismiss();
                    }
                    Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                }

            });
        }
    }

}
