/*
 * Turns the e-card details reply for the video item at position into an editor screen. For RetVal
 * 1 or -1, template data present has its zip downloaded directly; otherwise check data opens the
 * field editor, and without check data a second mTemplateDataEcard request is sent. Any other
 * RetVal sends that second request at once. Each download fetches one zip into PosterResorces
 * under AppState.ecardDataDirectory, unzips it on the UI thread into a folder named after the
 * file, and starts the poster editor when that folder has content. The callbacks share the
 * activity's progress dialog and window flags.
 */
package app.callbacks;

import android.content.Intent;
import app.garvotec.FileDownloader;
import android.util.Log;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcard;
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

public class PosterLoadCallback implements Callback<Ecarddatadetails> {

    /**
     * The activity supplies the progress dialog, videoItems, isMultiPage and deleteRecursive used
     * across the branches, and its application context is used for toasts, downloads and intents.
     */
    public final TiktokViewActivity activity;
    /**
     * Indexes activity.videoItems to get the templateid for the second request, and it is read
     * only on the paths that send that request.
     */
    public final int position;


    public PosterLoadCallback(TiktokViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(Call<Ecarddatadetails> call, Throwable t) {
        // The failure handling is posted to the UI thread because it touches the dialog and the
        // window. It only closes the dialog and re-enables touches, showing no message.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            }
        });
    }

    @Override
    public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
        // Touches are re-enabled as soon as any reply arrives, before its content is checked, so
        // the screen is usable while the follow-up request or download runs.
        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // When response.isSuccessful() is false, only the progress dialog is closed.
        if (response.isSuccessful()) {
            Ecarddatadetails listVModelTemplateCategory = response.body();
            // For example, RetVal 0 or 2 lands here and fetches template data again, while 1 or -1
            // falls through to the checks on TemplateEcardData and the check data below.
            if (listVModelTemplateCategory.getRetVal().intValue() != -1 && listVModelTemplateCategory.getRetVal().intValue() != 1) {
                ReqMTemplateDataEcard reqTemplateData = new ReqMTemplateDataEcard();
                try {
                    // The user id is read from the dashboard data as text, and a value that is not
                    // a plain integer, such as "12a", is sent as 0 rather than stopping the
                    // request.
                    reqTemplateData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                } catch (NumberFormatException unused) {
                    reqTemplateData.setUserID(0);
                }
                try {
                    // The item's template id gets the same fallback, so non-numeric text is sent
                    // as template id 0.
                    reqTemplateData.setMTemplateID(Integer.parseInt(activity.videoItems.get(position).templateid.toString()));
                } catch (NumberFormatException unused2) {
                    reqTemplateData.setMTemplateID(0);
                }
                try {
                    // The video request id is always 0 for this request.
                    reqTemplateData.setUserVideoReqID(0);
                } catch (NumberFormatException unused3) {
                    reqTemplateData.setUserVideoReqID(0);
                }

                // A fresh API client is built for this call, and the reply arrives later in the
                // callback below.
                MainApiProvider.createMainApi().mTemplateDataEcard(reqTemplateData).enqueue(new Callback<Ecardtemplatedata>() {
                    @Override
                    public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                        // A transport failure closes the dialog if it is showing and asks the user
                        // to retry with a long toast.
                        Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                        if (response.isSuccessful()) {
                            final Ecardtemplatedata temp = response.body();
                            // Only RetVal 1 or -1 together with a non-null RetMsg continues. Any
                            // other reply ends this flow with nothing further done.
                            if (temp.getRetVal().intValue() == 1 || temp.getRetVal().intValue() == -1) {
                                if (temp.getRetMsg() != null) {
                                    final ArrayList<String> strings = new ArrayList<>();
                                    // Exactly one URL is queued, which is why the download
                                    // callbacks read it back as task.urls.get(0).
                                    strings.add(temp.getMTemplateEcardDataNew().getZipPath());
                                    // mkdir creates only the last path element, so the
                                    // PosterResorces folder appears only if
                                    // AppState.ecardDataDirectory already exists.
                                    String folderPath = AppState.ecardDataDirectory + "/PosterResorces/";

                                    File fileTmanua = new File(folderPath);
                                    // This path always starts from an emptied folder, because an
                                    // existing one goes through deleteRecursive and is recreated.
                                    // The other two download paths only delete an earlier zip of
                                    // the same name.
                                    if (!fileTmanua.exists()) {
                                        fileTmanua.mkdir();
                                    } else {
                                        activity.deleteRecursive(fileTmanua);
                                        fileTmanua.mkdir();
                                    }

                                    // The task downloads the single URL into folderPath, and on
                                    // success hands back the task itself, whose urls and
                                    // folderPath locate the saved zip.
                                    Tatparaya_ImageDownloadManager_TT.getInstance(activity.getApplicationContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, strings, folderPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                        @Override
                                        public void onSuccess(final Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> successUrls) {
                                            String filNames = task.urls.get(0);

                                            // Keeps the text after the last slash, so
                                            // ".../cards/card12.zip" gives "card12.zip". A URL
                                            // with no slash yields the whole string, because
                                            // lastIndexOf returns -1 and adding 1 gives index 0.
                                            final String file_name_msg = filNames.substring(filNames.lastIndexOf("/") + 1);

                                            // Extraction and the activity start go through
                                            // runOnUiThread, so they run on the activity's main
                                            // thread whichever thread delivered onSuccess.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // The target folder name drops every dot followed by
                                                        // word characters, so "card12.zip" becomes "card12"
                                                        // and "card.v2.zip" becomes "card". The same name is
                                                        // rebuilt for fnewPath so that the check looks where
                                                        // unzip wrote.
                                                        TiktokViewActivity.unzip(new File(task.folderPath + file_name_msg), new File(task.folderPath + file_name_msg.replaceAll("\\.\\w+", "")));
                                                    } catch (IOException e) {
                                                        // On this path an extraction error is only printed,
                                                        // and the directory check that follows decides
                                                        // whether to go on.
                                                        e.printStackTrace();
                                                    }

                                                    File fnewPath = new File(task.folderPath, file_name_msg.replaceAll("\\.\\w+", ""));
                                                    // The editor opens only when the extracted path is a
                                                    // non-empty directory. A missing or empty folder is
                                                    // just logged, and the dialog is dismissed only in
                                                    // the non-empty case.
                                                    if (!fnewPath.isDirectory()) {
                                                        Log.d("not exist", "not exist");
                                                    } else {
                                                        if (FileDownloader.isEmptyFolder(fnewPath)) {
                                                            Log.d("File Empty", "File does not have any content");
                                                        } else {
                                                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                                activity.progressDialog.dismiss();
                                                            }
                                                            Intent intent = new Intent(activity.getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                            intent.putExtra("profile", "Background");
                                                            // The extraction folder travels as a File, which is
                                                            // Serializable, along with the template id from the
                                                            // new data, the multipage flag and the whole reply
                                                            // as ecarddata.
                                                            intent.putExtra("zippath", fnewPath);
                                                            intent.putExtra("pos_id", temp.getMTemplateEcardDataNew().getmTemplateID().toString());
                                                            // catId is 1 and Temp_Type is "MY_TEMP" on every
                                                            // download path.
                                                            intent.putExtra("catId", 1);
                                                            intent.putExtra("ismlutipage", activity.isMultiPage);
                                                            intent.putExtra("loadUserFrame", false);
                                                            intent.putExtra("ecarddata", temp);
                                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                                            // With CLEAR_TOP plus SINGLE_TOP, an editor already
                                                            // in the task has the activities above it closed and
                                                            // receives this intent through onNewIntent instead
                                                            // of being recreated.
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            activity.startActivity(intent);
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason failureReason) {

                                            String  msg= "Image save fail news ";
                                            // A download failure is only logged with its reason
                                            // and closes the dialog, with no toast. An exception
                                            // while dismissing is caught so it cannot leave the
                                            // callback.
                                            Log.i("Tatparaya_ImageDownloadManager_TT", msg + failureReason);

                                            try {
                                                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                    activity.progressDialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }));
                                }
                            }
                        } else {
                            // Shown only when response.isSuccessful() is false.
                            Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else if (listVModelTemplateCategory.getTemplateEcardData() == null) {
                // Reached when RetVal is 1 or -1 and the reply carries no template data. The check
                // data then decides between the field editor and a new template-data request.
                final TemplateEcardCheck temp = listVModelTemplateCategory.getMTemplateEcardCheckNew();
                if (temp != null) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.progressDialog.dismiss();
                    // The field editor receives only the check data and an empty music status.
                    Intent intent = new Intent(activity.getApplicationContext(), EditWeddingDatamanuaEcardlNewmulti.class);
                    intent.putExtra("ecarddata", temp);
                    intent.putExtra("musicstatus", "");
                    activity.startActivity(intent);
                } else {
                    // Without check data, the same second request is sent as above.
                    ReqMTemplateDataEcard reqTemplateData = new ReqMTemplateDataEcard();
                    try {
                        // The request is built exactly as in the first branch, with the same
                        // fallback to 0 for non-numeric ids.
                        reqTemplateData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                    } catch (NumberFormatException unused) {
                        reqTemplateData.setUserID(0);
                    }
                    try {
                        reqTemplateData.setMTemplateID(Integer.parseInt(activity.videoItems.get(position).templateid.toString()));
                    } catch (NumberFormatException unused2) {
                        reqTemplateData.setMTemplateID(0);
                    }
                    try {
                        reqTemplateData.setUserVideoReqID(0);
                    } catch (NumberFormatException unused3) {
                        reqTemplateData.setUserVideoReqID(0);
                    }

                    MainApiProvider.createMainApi().mTemplateDataEcard(reqTemplateData).enqueue(new Callback<Ecardtemplatedata>() {
                        @Override
                        public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                            Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                            if (response.isSuccessful()) {
                                final Ecardtemplatedata temp = response.body();
                                if (temp.getRetVal().intValue() == 1 || temp.getRetVal().intValue() == -1) {
                                    if (temp.getRetMsg() != null) {
                                        final ArrayList<String> strings = new ArrayList<>();
                                        strings.add(temp.getMTemplateEcardDataNew().getZipPath());
                                        // For example, a zip path ending in "card12.zip" gives
                                        // fileName "card12.zip" and zipline
                                        // "<ecardDataDirectory>/PosterResorces/card12.zip".
                                        String fileName = strings.get(0).substring(strings.get(0).lastIndexOf("/") + 1);
                                        String folderPath = AppState.ecardDataDirectory + "/PosterResorces/";
                                        String zipline = AppState.ecardDataDirectory + "/PosterResorces/" + fileName;

                                        // Only an earlier zip with the same name is removed. The
                                        // folder and any other extracted templates stay, and the
                                        // folder is not created here.
                                        File file1 = new File(zipline);
                                        if (file1.exists()) {
                                            file1.delete();
                                        }

                                        // From here on, the download, extraction, checks and
                                        // editor start follow the first branch, differing only in
                                        // how an extraction error is handled.
                                        Tatparaya_ImageDownloadManager_TT.getInstance(activity.getApplicationContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, strings, folderPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                            @Override
                                            public void onSuccess(final Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> successUrls) {
                                                String filNames = task.urls.get(0);
                                                final String file_name_msg = filNames.substring(filNames.lastIndexOf("/") + 1);
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            TiktokViewActivity.unzip(new File(task.folderPath + file_name_msg), new File(task.folderPath + file_name_msg.replaceAll("\\.\\w+", "")));
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                            // On this path a failed extraction hands the target
                                                            // folder to activity.deleteRecursive before the
                                                            // directory check runs.
                                                            activity.deleteRecursive(new File(task.folderPath + file_name_msg.replaceAll("\\.\\w+", "")));
                                                        }

                                                        File fnewPath = new File(task.folderPath, file_name_msg.replaceAll("\\.\\w+", ""));
                                                        if (!fnewPath.isDirectory()) {
                                                            Log.d("not exist", "not exist");
                                                        } else {
                                                            if (FileDownloader.isEmptyFolder(fnewPath)) {
                                                                Log.d("File Empty", "File does not have any content");
                                                            } else {
                                                                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                                    activity.progressDialog.dismiss();
                                                                }
                                                                Intent intent = new Intent(activity.getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                intent.putExtra("profile", "Background");
                                                                intent.putExtra("zippath", fnewPath);
                                                                // pos_id comes from the newly fetched template data,
                                                                // not from the video item.
                                                                intent.putExtra("pos_id", temp.getMTemplateEcardDataNew().getmTemplateID().toString());
                                                                intent.putExtra("catId", 1);
                                                                intent.putExtra("ismlutipage", activity.isMultiPage);
                                                                intent.putExtra("loadUserFrame", false);
                                                                intent.putExtra("ecarddata", temp);
                                                                intent.putExtra("Temp_Type", "MY_TEMP");
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                activity.startActivity(intent);
                                                            }
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason failureReason) {

                                                String msg = "Image save fail news ";
                                                Log.i("Tatparaya_ImageDownloadManager_TT", msg + failureReason);

                                                try {
                                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                                        activity.progressDialog.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }));

                                    }
                                }
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            } else {

                // The first reply already carries template data, so its zip is downloaded without
                // any second request.
                final ArrayList<String> strings = new ArrayList<>();
                strings.add(listVModelTemplateCategory.getTemplateEcardData().getZipPath());
                // The zip file name is derived the same way as in the branch above, keeping the
                // text after the last slash.
                String fileName = strings.get(0).substring(strings.get(0).lastIndexOf("/") + 1);
                String folderPath = AppState.ecardDataDirectory + "/PosterResorces/";
                String zipline = AppState.ecardDataDirectory + "/PosterResorces/" + fileName;

                File file = new File(zipline);
                if (file.exists()) {
                    file.delete();
                }
                Tatparaya_ImageDownloadManager_TT.getInstance(activity.getApplicationContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, strings, folderPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                    @Override
                    public void onSuccess(final Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> successUrls) {
                        String filNames = task.urls.get(0);
                        final String file_name_msg = filNames.substring(filNames.lastIndexOf("/") + 1);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    TiktokViewActivity.unzip(new File(task.folderPath + file_name_msg), new File(task.folderPath + file_name_msg.replaceAll("\\.\\w+", "")));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // As in the second-request branch, an extraction error sends
                                    // the target folder to deleteRecursive.
                                    activity.deleteRecursive(new File(task.folderPath + file_name_msg.replaceAll("\\.\\w+", "")));
                                }

                                File fnewPath = new File(task.folderPath, file_name_msg.replaceAll("\\.\\w+", ""));
                                if (!fnewPath.isDirectory()) {
                                    Log.d("not exist", "not exist");
                                } else {
                                    if (FileDownloader.isEmptyFolder(fnewPath)) {
                                        Log.d("File Empty", "File does not have any content");
                                    } else {
                                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                            activity.progressDialog.dismiss();
                                        }
                                        Intent intent = new Intent(activity.getApplicationContext(), Tatparaya_CreatePosterActivity_TT.class);
                                        intent.putExtra("profile", "Background");
                                        intent.putExtra("zippath", fnewPath);
                                        // pos_id is read from the template data of the first
                                        // reply, which the runnable reaches through the captured
                                        // reply object.
                                        intent.putExtra("pos_id", listVModelTemplateCategory.getTemplateEcardData().getTemplateID().toString());
                                        intent.putExtra("catId", 1);
                                        // No multipage extra and no launch flags are set on this
                                        // path, so the editor starts with a standard launch.
                                        intent.putExtra("loadUserFrame", false);
                                        // The template data is wrapped in an Ecardtemplatedata, so
                                        // the editor receives the same type under "ecarddata" on
                                        // every download path.
                                        intent.putExtra("ecarddata", new Ecardtemplatedata(listVModelTemplateCategory.getTemplateEcardData()));
                                        intent.putExtra("Temp_Type", "MY_TEMP");
                                        activity.startActivity(intent);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason failureReason) {

                        String  msg = "Image save fail news ";

                        Log.i("Tatparaya_ImageDownloadManager_TT", msg + failureReason);

                        try {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));

            }
        } else {

            // An unsuccessful HTTP status closes the dialog if it is showing and re-enables
            // touches, without showing any message.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
