/*
 * Handles the reply to an e-card details request made from TiktokViewActivity for the item at
 * position. A successful reply with retVal 1 or -1 takes one of three routes. It opens the manual
 * e-card editor with the returned TemplateEcardCheck, or downloads the template zip named in the
 * reply, or, when the reply holds neither, sends a second template-data request and downloads the
 * zip that reply names. A downloaded zip is unzipped into a folder beside it on the UI thread, and
 * the poster editor is started with that folder if it has content. The activity's progress dialog
 * is dismissed on the failure, empty-result and launch paths.
 */
package app.callbacks;

import android.content.Intent;
import app.garvotec.FileDownloader;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.EditWeddingDatamanuaEcardlNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardNew;
import com.FenroVel.EViteMaker.models.ecardmodels.AllEcardCatDatum;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddatadetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardCheck;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EcardDetailsCallback implements Callback<Ecarddatadetails> {
    /**
     * Supplies the progress dialog, window, video items and multi-page flag used below; position
     * indexes into the activity's videoItems and into the dashboard e-card category list.
     */
    public final TiktokViewActivity activity;
    public final int position;

    public EcardDetailsCallback(TiktokViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
        // Touches are re-enabled on the window before the reply is examined, so every outcome of
        // onResponse leaves the screen touchable.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (response.isSuccessful()) {
            Ecarddatadetails apiResponse22 = response.body();
            // Only retVal 1 or -1 counts as usable; any other value, such as 0, just dismisses the
            // dialog and stops.
            if (!(apiResponse22.getRetVal() == -1 || apiResponse22.getRetVal() == 1)) {

                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.   progressDialog.dismiss();
                }
                return;

            }
            // Route choice: when template data is present, the else branch downloads it directly;
            // otherwise a TemplateEcardCheck opens the manual editor, and if that is also absent a
            // second request fetches the template data.
            if (apiResponse22.getTemplateEcardData() == null) {
                TemplateEcardCheck templateEcardda = apiResponse22.getTemplateEcardCheck();
                if (templateEcardda != null) {

                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {

                        activity.progressDialog.dismiss();
                    }
                    // The manual editor receives the TemplateEcardCheck as its "ecarddata" extra
                    // and an empty music status.
                    Intent intentPreview = new Intent(activity.getApplicationContext(), EditWeddingDatamanuaEcardlNew.class);
                    intentPreview.putExtra("ecarddata", templateEcardda);
                    intentPreview.putExtra("musicstatus", "");

                    activity.startActivity(intentPreview);
                    } else {

                        // The second request carries the user ID from AppState's dashboard data
                        // and the template ID of the video item at position, each parsed from its
                        // string form; "42" becomes 42, while unparsable text such as "abc"
                        // becomes -1.
                        ReqTemplateDataEcardNew req = new ReqTemplateDataEcardNew();

                        try {
                            req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                        } catch (NumberFormatException nfe) {
                            req.setUserID(-1);
                        }

                        try {
                            req.setTemplateID(Integer.parseInt(activity.videoItems.get(position).templateid.toString()));
                        } catch (NumberFormatException ex) {
                            req.setTemplateID(-1);
                        }

                        try {
                            req.setUserVideoReqID(0);
                        } catch (NumberFormatException ex) {
                            req.setUserVideoReqID(-1);
                        }

                        // The reply is handled later in the anonymous callback below, and this
                        // method returns right after enqueueing.
                        final Call<Ecardtemplatedata> frameReqcall = MainApiProvider.createMainApi().templateDataEcardNew(req);
                        frameReqcall.enqueue(new Callback<Ecardtemplatedata>() {
                            @Override
                            public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                                if (response.isSuccessful()) {
                                    Ecardtemplatedata apiResponse1 = response.body();
                                    // The zip is downloaded only when retVal is 1 or -1 and a
                                    // message is present. Other successful replies only dismiss
                                    // the progress dialog.
                                    if ((apiResponse1.getRetVal() == 1 || apiResponse1.getRetVal() == -1) && apiResponse1.getRetMsg() != null) {
                                        // One-element URL list for the download manager; the zip's
                                        // file name is the text after the last slash, so
                                        // "x/card.zip" gives "card.zip", stored under
                                        // PosterResorces in the e-card data directory.
                                        final ArrayList<String> urls = new ArrayList<String>();
                                        urls.add(apiResponse1.getTemplateEcardData().getZipPath());
                                        final String vectorpath = apiResponse1.getTemplateEcardData().getZipPath().substring((apiResponse1.getTemplateEcardData().getZipPath().lastIndexOf("/") + 1));
                                        final String destinationFolderPath = AppState.ecardDataDirectory + "/PosterResorces/";
                                        String vectorzippath=AppState.ecardDataDirectory + "/PosterResorces/" + vectorpath;
                                        File file = new File(vectorzippath);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        // Here "this" is the anonymous Retrofit callback, not
                                        // EcardDetailsCallback; the task carries the single URL,
                                        // the DOWNLOAD task type, the destination folder and the
                                        // result callback.
                                        Tatparaya_ImageDownloadManager_TT.getInstance(activity.getApplicationContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, destinationFolderPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                            @Override
                                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason status) {
                                                // A failed download only logs the reason and
                                                // dismisses the dialog; the dismiss sits in a try,
                                                // so an exception from it is printed instead of
                                                // thrown.
                                                Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + status);
                                                try {
                                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                        activity.progressDialog.dismiss();
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> outputs) {

                                                // The local zip name is rebuilt from the first URL's
                                                // last path segment rather than from outputs, so the
                                                // unzip below expects the manager to have saved the
                                                // file under that name in folderPath; the remaining
                                                // work is posted to the UI thread.
                                                final String downloadedFilePath = task.urls.get(0);
                                                final String normalfileName = downloadedFilePath.substring(task.urls.get(0).lastIndexOf("/") + 1);
                                                Log.e("Tatparaya_ImageDownloadManager_TT", "Image save success news " + normalfileName);

                                                //update UI
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        try {
                                                            // The target folder drops every dot-suffix from the
                                                            // name, so "card.zip" unzips into "card" and
                                                            // "a.b.zip" into "a". An IOException dismisses the
                                                            // progress dialog and stops; otherwise the directory
                                                            // check below decides whether the editor opens.
                                                            TiktokViewActivity.unzip(new File(task.folderPath + normalfileName), new File(task.folderPath + normalfileName.replaceAll("\\.\\w+", "")));


                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                                activity.progressDialog.dismiss();
                                                            }
                                                            return;
                                                        }
                                                        // Built with the same dot-stripping rule as the
                                                        // unzip target, so it names the folder that was just
                                                        // extracted.
                                                        final File unzippedFolder = new File(task.folderPath, normalfileName.replaceAll("\\.\\w+", ""));
                                                        // The poster editor opens only when the extracted
                                                        // folder exists. Otherwise a log line is written
                                                        // and the progress dialog is dismissed.
                                                        if (!unzippedFolder.isDirectory()) {
                                                            Log.d("not exist", "not exist");
                                                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                                activity.progressDialog.dismiss();
                                                            }
                                                        } else if (FileDownloader.isEmptyFolder(unzippedFolder)) {
                                                            // A folder that exists but has no content also stops
                                                            // here, and the editor is not opened.
                                                            Log.d("File Empty","File does not have any content");
                                                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                                activity.progressDialog.dismiss();
                                                            }

                                                        } else {

                                                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                                activity.progressDialog.dismiss();
                                                            }
                                                            // Extras for the poster editor: the extracted
                                                            // folder, the template ID as a string in "pos_id",
                                                            // and fixed values for profile, catId, loadUserFrame
                                                            // and Temp_Type.
                                                            Intent intent = new Intent(activity.getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                            intent.putExtra("profile", "Background");
                                                            // java.io.File is Serializable, so the folder object
                                                            // itself travels in the intent.
                                                            intent.putExtra("zippath", unzippedFolder);
                                                            intent.putExtra("pos_id", apiResponse1.getTemplateEcardData().getTemplateID().toString());
                                                            intent.putExtra("catId", 1);
                                                            intent.putExtra("loadUserFrame", false);
                                                            // On this route the multi-page flag comes from the
                                                            // activity; the direct route below reads it from the
                                                            // dashboard e-card category list instead.
                                                            intent.putExtra("ismlutipage", activity.isMultiPage);
                                                            // The whole Ecardtemplatedata reply is passed as
                                                            // "ecarddata".
                                                            intent.putExtra("ecarddata", apiResponse1);
                                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                                            // CLEAR_TOP with SINGLE_TOP reuses an existing
                                                            // poster editor on the back stack and clears the
                                                            // activities above it; the direct route below sets
                                                            // no flags.
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                            activity.startActivity(intent);
                                                        }
                                                    }
                                                });
                                                //End UpdateUI
                                            }
                                        }));

                                    } else if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                } else {
                                    // A non-successful HTTP reply shows this toast. A network
                                    // failure is handled in onFailure below.
                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                    Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                                // A network failure on the second request gets the same dismiss
                                // and toast as an unsuccessful HTTP reply.
                                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                                Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

            } else {
                // Direct route: the first reply already holds the template data, so its zip is
                // downloaded with no second request, following the same steps as the nested route.
                final ArrayList<String> urls = new ArrayList<String>();
                urls.add(apiResponse22.getTemplateEcardData().getZipPath());
                final String vectorpath = urls.get(0).substring((urls.get(0).lastIndexOf("/") + 1));
                final String destinationFolderPath = AppState.ecardDataDirectory + "/PosterResorces/";
                String vectorzippath=AppState.ecardDataDirectory + "/PosterResorces/" + vectorpath;
                File file = new File(vectorzippath);
                if (file.exists()) {
                    file.delete();
                }
                // Here "this" is EcardDetailsCallback itself, unlike the nested route, where it is
                // the anonymous Retrofit callback.
                Tatparaya_ImageDownloadManager_TT.getInstance(activity.getApplicationContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, destinationFolderPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                    @Override
                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason status) {
                        Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + status);
                        try {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> outputs) {

                        // As on the nested route, the zip name comes from the first URL's last
                        // segment; "a/b/card.zip" gives "card.zip", which unzips into the folder
                        // "card".
                        final String downloadedFilePath = task.urls.get(0);

                        final String normalfileName = downloadedFilePath.substring(task.urls.get(0).lastIndexOf("/") + 1);
                        Log.e("Tatparaya_ImageDownloadManager_TT", "Image save success news " + normalfileName);

                        //update UI
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // An IOException while unzipping dismisses the dialog and
                                    // returns before the folder check.
                                    TiktokViewActivity.unzip(new File(task.folderPath + normalfileName), new File(task.folderPath + normalfileName.replaceAll("\\.\\w+", "")));


                                } catch (IOException e) {
                                    e.printStackTrace();
                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                    return;
                                }
                                final File unzippedFolder = new File(task.folderPath, normalfileName.replaceAll("\\.\\w+", ""));
                                // Same checks as the nested route: a missing or empty folder logs
                                // a line and dismisses the dialog without opening the editor.
                                if (!unzippedFolder.isDirectory()) {
                                    Log.d("not exist", "not exist");
                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                } else if (FileDownloader.isEmptyFolder(unzippedFolder)) {
                                    Log.d("File Empty","File does not have any content");
                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                } else {

                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                    Intent intent = new Intent(activity.getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                    intent.putExtra("profile", "Background");
                                    intent.putExtra("zippath", unzippedFolder);
                                    intent.putExtra("pos_id", apiResponse22.getTemplateEcardData().getTemplateID().toString());
                                    intent.putExtra("catId", 1);
                                    intent.putExtra("loadUserFrame", false);
                                    // The multi-page flag is read from AppState's e-card category
                                    // list at position, cast to AllEcardCatDatum, so position must
                                    // also be a valid index into that list.
                                    intent.putExtra("ismlutipage", ((AllEcardCatDatum) AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(position)).getIsMEcard());
                                    // The template data is wrapped in a new Ecardtemplatedata, so
                                    // the editor gets the same "ecarddata" type as on the nested
                                    // route, which passes the whole reply.
                                    intent.putExtra("ecarddata", new Ecardtemplatedata(apiResponse22.getTemplateEcardData()));
                                    intent.putExtra("Temp_Type", "MY_TEMP");

                                    activity.startActivity(intent);
                                }
                            }
                        });
                        //End UpdateUI
                    }
                }));
            }

        } else {

            // Unsuccessful HTTP reply to the details request: the dialog is dismissed and touches
            // are restored, with no toast, unlike the nested request.
            if(activity.progressDialog != null&&activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }
    }

    @Override
    public void onFailure(Call<Ecarddatadetails> call, Throwable t) {
        // A network failure restores touches and dismisses the progress dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Window flags and the dialog are changed inside runOnUiThread, so this works on
                // whichever thread delivers the failure.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        });
    }
}
