/*
 * Handles the first reply for the template tapped at position in fragment.images and picks one of
 * three routes to an editor. A TemplateEcardCheck in the reply opens EditWeddingDatamanuaEcardlNew
 * at once; template data in the reply opens Tatparaya_CreatePosterActivity_TT, straight away when
 * its unpacked folder under PosterResorces exists, otherwise after downloading and unzipping the
 * zip; with neither, a templateDataEcardNew request fetches the data and takes the download route.
 * All routes share fragment.progressDialog and the window's FLAG_NOT_TOUCHABLE. Errors mostly end
 * in showTemplateError, but a failed download, an unsuccessful first reply and a first-reply
 * retVal other than -1 or 1 only dismiss the dialog.
 */
package app.ecard;

import android.content.Intent;
import app.garvotec.FileDownloader;
import android.util.Log;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.EditWeddingDatamanuaEcardlNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardNew;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddatadetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardCheck;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.api.MainApiProvider;
import app.garvotec.AppState;

public class TemplateResponseCallback3 implements retrofit2.Callback<Ecarddatadetails> {
    /**
     * position indexes fragment.images; it is read again inside the download callbacks, so that
     * list must still hold the same entry when they run.
     */
    public final InviteTemplatesFragment fragment;
    public final int position;

    public TemplateResponseCallback3(InviteTemplatesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Touch is unlocked first, then the reply picks a route; routes that download keep the dialog
     * up until the unzip has finished.
     */
    @Override
    public void onResponse(retrofit2.Call<Ecarddatadetails> call, retrofit2.Response<Ecarddatadetails> response) {
        // Only the already-unpacked route sets this, for the ismlutipage extra.
        boolean value = false;
        // A detached fragment ends the reply with nothing touched: the dialog stays as it is and
        // the touch block is not cleared.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // Clearing FLAG_NOT_TOUCHABLE first gives touch back to the screen whatever the
        // reply holds.
        this.fragment.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (response.isSuccessful()) {
            final Ecarddatadetails data = response.body();
            // retVal -1 or 1 means the reply is usable; any other value falls to the else below,
            // which only dismisses the dialog.
            if (data.getRetVal() == -1 || data.getRetVal() == 1) {
                // With no template data, a TemplateEcardCheck decides the route; with neither, the
                // template is fetched by a second request.
                if (data.getTemplateEcardData() == null) {
                     if(data.getTemplateEcardCheck() != null) {
                        TemplateEcardCheck templatecheckdata=data.getTemplateEcardCheck();
                        // Dismissed only when present and showing, the same guard used on every
                        // route.
                        if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
                            this.fragment.progressDialog.dismiss();
                        }
                        // The check object itself goes to the editor as ecarddata, with an empty
                        // musicstatus.
                        Intent intent = new Intent(this.fragment.getContext(), (Class<?>) EditWeddingDatamanuaEcardlNew.class);
                        intent.putExtra("ecarddata", templatecheckdata);
                        intent.putExtra("musicstatus","");
                        this.fragment.startActivity(intent);
                    }else {
                         // The request carries the user ID, the tapped image's template file ID
                         // and a user video request ID of 0.
                         ReqTemplateDataEcardNew reqTemplateDataEcardNew = new ReqTemplateDataEcardNew();
                         try {
                             // Both IDs go through toString and parseInt and fall back to -1 on
                             // text that is not a whole number; for example 42 stays 42.
                             reqTemplateDataEcardNew.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                         } catch (NumberFormatException e) {
                             reqTemplateDataEcardNew.setUserID(-1);
                         }
                         try {
                             reqTemplateDataEcardNew.setTemplateID(Integer.parseInt(this.fragment.images.get(this.position).getTemplateFileID().toString()));
                         } catch (NumberFormatException e2) {
                             reqTemplateDataEcardNew.setTemplateID(-1);
                         }
                         try {
                             reqTemplateDataEcardNew.setUserVideoReqID(0);
                         } catch (NumberFormatException e3) {
                             reqTemplateDataEcardNew.setUserVideoReqID(0);
                         }
                         // This second reply either queues the download and returns, or reaches
                         // showTemplateError at the end.
                         MainApiProvider.createMainApi().templateDataEcardNew(reqTemplateDataEcardNew).enqueue(new retrofit2.Callback<Ecardtemplatedata>() {
                             @Override
                             public void onResponse(retrofit2.Call<Ecardtemplatedata> call, retrofit2.Response<Ecardtemplatedata> templateResponse) {
                                 // Any reply that does not queue the download dismisses the dialog
                                 // and shows the retry toast.
                                 if (templateResponse.isSuccessful()) {
                                     final Ecardtemplatedata templatedata = templateResponse.body();
                                     // Besides retVal -1 or 1, retMsg must be non-null before the
                                     // zip path is used.
                                     if (templatedata.getRetVal().intValue() == 1 || templatedata.getRetVal().intValue() == -1) {
                                         if (templatedata.getRetMsg() != null) {
                                             ArrayList<String> arrayList = new ArrayList<>();
                                             // The list holds the single zip URL that the download
                                             // task fetches.
                                             arrayList.add(templatedata.getTemplateEcardData().getZipPath());
                                             // The file name is the text after the last slash, so
                                             // a path ending in /cards/t12.zip gives t12.zip; a
                                             // path with no slash is kept whole, since lastIndexOf
                                             // gives -1 and the substring starts at 0.
                                             String zipname = templatedata.getTemplateEcardData().getZipPath().substring(templatedata.getTemplateEcardData().getZipPath().lastIndexOf("/") + 1);
                                             String finalfolderpath = AppState.ecardDataDirectory + "/PosterResorces/";
                                             String posterlocation = AppState.ecardDataDirectory + "/PosterResorces/" + zipname;
                                             File currentlocation = new File(posterlocation);
                                             if (!currentlocation.exists()) {
                                                 currentlocation.mkdir();
                                             }
                                             // An existing PosterResorces folder is passed to the
                                             // fragment's deleteRecursive and then made again, so
                                             // the download target is emptied before this task is
                                             // queued.
                                             File file = new File(finalfolderpath);
                                             if (!file.exists()) {
                                                 file.mkdir();
                                             } else {
                                                 TemplateResponseCallback3.this.fragment.deleteRecursive(file);
                                                 file.mkdir();
                                             }
                                             // The task holds one URL and the PosterResorces path,
                                             // which ends with a slash so that folderPath plus the
                                             // file name forms the saved file's path below.
                                             Tatparaya_ImageDownloadManager_TT.getInstance(TemplateResponseCallback3.this.fragment.getContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, (ArrayList) arrayList, finalfolderpath, (Tatparaya_ImageDownloadManager_TT.Callback) new Tatparaya_ImageDownloadManager_TT.Callback() {
                                                 // A failed download only dismisses the dialog, with
                                                 // no toast; touch was already restored when the
                                                 // first reply came in.
                                                 @Override
                                                 public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason imageSaveFailureReason) {
                                                     Log.d("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + imageSaveFailureReason);
                                                     try {
                                                         if (TemplateResponseCallback3.this.fragment.progressDialog != null && TemplateResponseCallback3.this.fragment.progressDialog.isShowing()) {
                                                             TemplateResponseCallback3.this.fragment.progressDialog.dismiss();
                                                         }
                                                     } catch (Exception e) {
                                                         e.printStackTrace();
                                                     }
                                                 }

                                                 @Override
                                                 public void onSuccess(final Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> arrayList) {
                                                     // The saved name is again the text after the last
                                                     // slash of the single URL, matching zipname above.
                                                     String temp = task.urls.get(0);
                                                     String str = task.urls.get(0);
                                                     final String imagename = str.substring(temp.lastIndexOf("/") + 1, str.length());
                                                     Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news ");
                                                     // Unzipping and starting the editor are posted to
                                                     // the UI thread, which needs the fragment still
                                                     // attached when the download ends.
                                                     TemplateResponseCallback3.this.fragment.getActivity().runOnUiThread(new Runnable() {
                                                         public void run() {
                                                             try {
                                                                 // The target folder name drops every dot and the
                                                                 // word characters after it: t12.zip unpacks into
                                                                 // t12, and a.b.zip into a.
                                                                 InviteTemplatesFragment.unzip(new File(task.folderPath + imagename), new File(task.folderPath + imagename.replaceAll("\\.\\w+", "")));
                                                             } catch (IOException e) {
                                                                 e.printStackTrace();
                                                                 TemplateResponseCallback3.this.showTemplateError();
                                                                 return;
                                                             }
                                                             // Rebuilt with the parent-and-child File
                                                             // constructor, this names the same folder the unzip
                                                             // wrote to.
                                                             File checkdir = new File(task.folderPath, imagename.replaceAll("\\.\\w+", ""));
                                                             // An unzip IOException, a missing folder or an empty
                                                             // folder dismisses the dialog and shows the retry toast.
                                                             if (!checkdir.isDirectory()) {
                                                                 Log.d("not exist", "not exist");
                                                                 TemplateResponseCallback3.this.showTemplateError();
                                                             } else if (FileDownloader.isEmptyFolder(checkdir)) {
                                                                 Log.d("File Empty", "File does not have any content");
                                                                 TemplateResponseCallback3.this.showTemplateError();
                                                             } else {
                                                                 if (TemplateResponseCallback3.this.fragment.progressDialog != null && TemplateResponseCallback3.this.fragment.progressDialog.isShowing()) {
                                                                     TemplateResponseCallback3.this.fragment.progressDialog.dismiss();
                                                                 }
                                                                 Intent intent = new Intent(TemplateResponseCallback3.this.fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                 intent.putExtra("profile", "Background");
                                                                 intent.putExtra("zippath", checkdir);
                                                                 // pos_id comes from the second reply's template ID,
                                                                 // while ismlutipage follows the tapped image's file
                                                                 // ID, true above 100000.
                                                                 intent.putExtra("pos_id", templatedata.getTemplateEcardData().getTemplateID().toString());
                                                                 intent.putExtra("catId", 1);
                                                                 intent.putExtra("loadUserFrame", false);
                                                                 intent.putExtra("ismlutipage", TemplateResponseCallback3.this.fragment.images.get(TemplateResponseCallback3.this.position).getTemplateFileID().intValue() > 100000 ? true : false);
                                                                 // The whole second reply is passed as ecarddata.
                                                                 intent.putExtra("ecarddata", templatedata);
                                                                 intent.putExtra("Temp_Type", "MY_TEMP");
                                                                 intent.setFlags(603979776);
                                                                 TemplateResponseCallback3.this.fragment.startActivity(intent);
                                                             }
                                                         }
                                                     });
                                                 }
                                             }));
                                             // Returning here skips the showTemplateError below,
                                             // which every other outcome of the second reply
                                             // reaches.
                                             return;
                                         }
                                     }
                                 }
                                 TemplateResponseCallback3.this.showTemplateError();
                             }

                             @Override
                             public void onFailure(retrofit2.Call<Ecardtemplatedata> call, Throwable th) {
                                 TemplateResponseCallback3.this.showTemplateError();
                             }
                         });
                     }
                } else {
                    // Template data came in the first reply: its zip URL is the single download in
                    // this route.
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    arrayList2.add(data.getTemplateEcardData().getZipPath());
                    String zipname = data.getTemplateEcardData().getZipPath().substring(data.getTemplateEcardData().getZipPath().lastIndexOf("/") + 1);
                    String posterlocation = AppState.ecardDataDirectory + "/PosterResorces/";
                    // zipp is the folder the zip would unpack into, e.g. PosterResorces/t12 for
                    // t12.zip, using the same dot-stripping as the unzip step.
                    String zipp = AppState.ecardDataDirectory + "/PosterResorces/" + zipname.replaceAll("\\.\\w+", "");
                    // The unpacked template folder counts as already downloaded, and the editor
                    // then opens on it at once. PosterResorces is created here, before the
                    // download is queued.
                    File fDir = new File(zipp);
                    if (!fDir.exists()) {
                        // mkdir makes only the last folder, so AppState.ecardDataDirectory must
                        // already exist; unlike the second-request route, existing contents are
                        // left in place.
                        new File(posterlocation).mkdir();
                        Tatparaya_ImageDownloadManager_TT.getInstance(this.fragment.getContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, (ArrayList) arrayList2, posterlocation, (Tatparaya_ImageDownloadManager_TT.Callback) new Tatparaya_ImageDownloadManager_TT.Callback() {
                            // As in the second-request route, a failed download dismisses the
                            // dialog without a toast.
                            @Override
                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason imageSaveFailureReason) {
                                Log.d("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + imageSaveFailureReason);
                                try {
                                    if (TemplateResponseCallback3.this.fragment.progressDialog != null && TemplateResponseCallback3.this.fragment.progressDialog.isShowing()) {
                                        TemplateResponseCallback3.this.fragment.progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(final Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> arrayList) {
                                String temp = task.urls.get(0);
                                String str = task.urls.get(0);
                                final String imagename = str.substring(temp.lastIndexOf("/") + 1, str.length());
                                Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news ");
                                // The unzip, the folder checks and the launch below mirror the
                                // second-request route; pos_id and ecarddata come from the first
                                // reply instead.
                                TemplateResponseCallback3.this.fragment.getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            InviteTemplatesFragment.unzip(new File(task.folderPath + imagename), new File(task.folderPath + imagename.replaceAll("\\.\\w+", "")));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            TemplateResponseCallback3.this.showTemplateError();
                                            return;
                                        }
                                        File checkdir = new File(task.folderPath, imagename.replaceAll("\\.\\w+", ""));
                                        if (!checkdir.isDirectory()) {
                                            Log.d("not exist", "not exist");
                                            TemplateResponseCallback3.this.showTemplateError();
                                        } else if (FileDownloader.isEmptyFolder(checkdir)) {
                                            Log.d("File Empty", "File does not have any content");
                                            TemplateResponseCallback3.this.showTemplateError();
                                        } else {
                                            if (TemplateResponseCallback3.this.fragment.progressDialog != null && TemplateResponseCallback3.this.fragment.progressDialog.isShowing()) {
                                                TemplateResponseCallback3.this.fragment.progressDialog.dismiss();
                                            }
                                            Intent intent = new Intent(TemplateResponseCallback3.this.fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                            intent.putExtra("profile", "Background");
                                            intent.putExtra("zippath", checkdir);
                                            intent.putExtra("pos_id", data.getTemplateEcardData().getTemplateID().toString());
                                            intent.putExtra("catId", 1);
                                            intent.putExtra("loadUserFrame", false);
                                            intent.putExtra("ismlutipage", TemplateResponseCallback3.this.fragment.images.get(TemplateResponseCallback3.this.position).getTemplateFileID().intValue() > 100000 ? true : false);
                                            // The template data is wrapped in a new
                                            // Ecardtemplatedata so the editor receives the same
                                            // ecarddata type as in the second-request route.
                                            intent.putExtra("ecarddata", new Ecardtemplatedata(data.getTemplateEcardData()));
                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                            TemplateResponseCallback3.this.fragment.startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }));
                        // Returning skips opening the editor now; the download callback opens it
                        // once the unzip has filled the folder.
                        return;
                    }
                    // Dialog dismissal comes before startActivity, as on every route that opens an
                    // editor.
                    if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
                        this.fragment.progressDialog.dismiss();
                    }
                    Intent intent = new Intent(this.fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                    intent.putExtra("profile", "Background");
                    intent.putExtra("zippath", fDir);
                    intent.putExtra("pos_id", data.getTemplateEcardData().getTemplateID().toString());
                    intent.putExtra("catId", 1);
                    intent.putExtra("loadUserFrame", false);
                    // For example a template file ID of 100001 sets value to true, while 100000
                    // leaves it false.
                    if (this.fragment.images.get(this.position).getTemplateFileID().intValue() > 100000) {
                        value = true;
                    }
                    intent.putExtra("ismlutipage", value);
                    intent.putExtra("ecarddata", new Ecardtemplatedata(data.getTemplateEcardData()));
                    intent.putExtra("Temp_Type", "MY_TEMP");
                    this.fragment.startActivity(intent);
                }
            } else {
                if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
                    this.fragment.progressDialog.dismiss();
                }
            }

        } else {
            // An HTTP error reply only dismisses the dialog, with no toast.
            if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
                this.fragment.progressDialog.dismiss();
            }
            this.fragment.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Ecarddatadetails> call, Throwable th) {
        // Work is posted to the UI thread: the error toast first, then touch is given back.
        this.fragment.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                TemplateResponseCallback3.this.showTemplateError();
                TemplateResponseCallback3.this.fragment.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Shared error ending: it dismisses the dialog only if it is showing, so repeated calls are
     * harmless, then shows the retry toast; it leaves the window's touch flag alone, so callers
     * rely on that flag having been cleared earlier.
     */
    private void showTemplateError() {
        if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
        Toast.makeText(this.fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
    }
}
