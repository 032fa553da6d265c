/*
 * Handles the reply to the e-card check request for the template at one position of
 * InviteTemplatesFragment, then opens an editor. A RetVal other than 1 or -1 sends a second
 * request for template data. A reply without template data either opens the wedding-data editor
 * from its check record or also sends that request. A reply that carries template data is used
 * directly. Each template route looks for an unpacked copy of the zip under ecardDataDirectory,
 * downloads and unzips it when none is found, and starts the poster editor. All routes share the
 * fragment's progressDialog.
 */
package app.ecard;

import android.content.Intent;
import app.garvotec.FileDownloader;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import app.api.MainApiProvider;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanuaEcardlNewmulti;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqMTemplateDataEcard;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddatadetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;
import com.FenroVel.EViteMaker.models.ecardmodels.TemplateEcardCheck;

import app.garvotec.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.astronomy.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Built for one tap with the fragment and the row position. The code reads fragment.images at that
 * position whenever it needs the template file ID, including after the downloads finish, so the
 * list has to keep that item in the same place while the requests run.
 */
public class TemplateResponseCallback2 implements Callback<Ecarddatadetails> {
    public final InviteTemplatesFragment fragment;
    public final int position;

    public TemplateResponseCallback2(InviteTemplatesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {
        // Re-enables touch on the activity window before any branch runs, so every route out of
        // this method after the attach check, including the early return, leaves the screen usable.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // An unsuccessful HTTP status closes the dialog and returns without a toast, unlike the
        // routes that go through showFailure.
        if (!response.isSuccessful()) {
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }

        // RetVal picks the route. A value that is neither 1 nor -1 goes to the template-data
        // request below. A value of 1 or -1 goes to the branches that look at
        // getTemplateEcardData.
        Ecarddatadetails mEcardrsDataDetails = response.body();
        if (mEcardrsDataDetails.getRetVal() != -1 && mEcardrsDataDetails.getRetVal() != 1) {
            // Fetch template data
            ReqMTemplateDataEcard tEcardFilter = new ReqMTemplateDataEcard();
            // A user ID whose text does not parse as an int, such as "abc", is sent as 0 instead
            // of stopping the request.
            try {
                tEcardFilter.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                tEcardFilter.setUserID(Integer.valueOf(0));
            }
            try {
                // The MTemplateID sent is the tapped row's TemplateFileID, read from
                // fragment.images at position. A value that does not parse falls back to 0.
                tEcardFilter.setMTemplateID(Integer.parseInt(fragment.images.get(position).getTemplateFileID().toString()));
            } catch (NumberFormatException e) {
                tEcardFilter.setMTemplateID(Integer.valueOf(0));
            }
            try {
                tEcardFilter.setUserVideoReqID(Integer.valueOf(0));
            } catch (NumberFormatException e) {
                tEcardFilter.setUserVideoReqID(Integer.valueOf(0));
            }

            // enqueue returns at once. Retrofit later delivers onResponse or onFailure, on the
            // main thread on Android, and the dialog stays open until one of the handlers closes
            // it.
            Call<Ecardtemplatedata> temp = MainApiProvider.createMainApi().mTemplateDataEcard(tEcardFilter);
            temp.enqueue(new Callback<Ecardtemplatedata>() {
                @Override
                public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                    if (!response.isSuccessful()) {
                        showFailure();
                        return;
                    }

                    // This local name hides the outer reply. From here on it is the
                    // Ecardtemplatedata object that goes into "ecarddata".
                    Ecardtemplatedata mEcardrsDataDetails = response.body();
                    // Only a RetVal of 1 or -1 together with a non-null message is acted on. Any
                    // other reply closes the dialog and shows a message.
                    if ((mEcardrsDataDetails.getRetVal() == 1 || mEcardrsDataDetails.getRetVal() == -1) && mEcardrsDataDetails.getRetMsg() != null) {
                        // The download manager gets a list that holds only this one zip URL, and
                        // onSuccess reads it back as task.urls.get(0).
                        ArrayList<String> staus = new ArrayList<>();
                        staus.add(mEcardrsDataDetails.getMTemplateEcardDataNew().getZipPath());

                        String zipPath = mEcardrsDataDetails.getMTemplateEcardDataNew().getZipPath();
                        // For a zip path "cards/gold.v2.zip", fullFilename is "gold.v2.zip" and
                        // filename is "gold.v2", because only the last dot is cut. A path with no
                        // '/' keeps the whole string, since lastIndexOf gives -1 and substring
                        // starts at 0.
                        String fullFilename = zipPath.substring(zipPath.lastIndexOf('/') + 1);
                        String filename = fullFilename;
                        // Strip the extension if needed
                        int dotIndex = fullFilename.lastIndexOf('.');
                        if (dotIndex >= 0) {
                            filename = fullFilename.substring(0, dotIndex);
                        }

                        String photoshootDataDirectoryNew = AppState.ecardDataDirectory;
                        // Templates are downloaded into ecardDataDirectory/PosterResorces/<name> and
                        // unpacked into the folder below it that the editor opens. Only a non-empty
                        // unpacked folder counts as cached; otherwise the zip is downloaded again.
                        String folderPath = AppState.ecardDataDirectory + "/PosterResorces/" + filename;
                        // The inner folder name drops every dot-word part, so "gold.v2.zip" gives
                        // "gold" and the folder checked is PosterResorces/gold.v2/gold.
                        File folder = new File(folderPath, fullFilename.replaceAll("\\.\\w+", ""));

                        if (!FileDownloader.isEmptyFolder(folder)) {
                            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                fragment.progressDialog.dismiss();
                            }

                            // The same File goes into both "Background" and "zippath" as a
                            // Serializable extra, and "ecarddata" carries the whole template-data
                            // reply.
                            Intent intent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                            intent.putExtra("profile", "Background");
                            intent.putExtra("Background", folder);
                            intent.putExtra("zippath", folder);
                            // In this route pos_id comes from
                            // getMTemplateEcardDataNew().getmTemplateID(). The other two routes
                            // read getTemplateEcardData().getTemplateID().
                            intent.putExtra("pos_id", mEcardrsDataDetails.getMTemplateEcardDataNew().getmTemplateID().toString());
                            intent.putExtra("catId", 1);
                            int fileID = fragment.images.get(position).getTemplateFileID();
                            // Same page rule as the share listener: a file ID of 100001 gives true
                            // and 100000 gives false.
                            intent.putExtra("ismlutipage", fileID > 100000);
                            intent.putExtra("loadUserFrame", false);
                            intent.putExtra("ecarddata", mEcardrsDataDetails);
                            intent.putExtra("Temp_Type", "MY_TEMP");
                            // CLEAR_TOP together with SINGLE_TOP reuses an editor already on the
                            // back stack. The activities above it are removed and this intent goes
                            // to the existing instance, so no second copy is stacked.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            fragment.startActivity(intent);
                        } else {
                            // File.mkdir creates only the last path element. It returns false
                            // without throwing if the directory already exists or its parent is
                            // missing.
                            new File(folderPath).mkdir();
                            Tatparaya_ImageDownloadManager_TT manager = Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext());
                            // Here `this` is the anonymous Retrofit callback, not
                            // TemplateResponseCallback2. folderPath is the download target, which
                            // the task hands back as task.folderPath.
                            manager.addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, staus, folderPath,
                                    new Tatparaya_ImageDownloadManager_TT.Callback() {
                                        @Override
                                        public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                            // A failed download only logs and closes the dialog.
                                            // The empty folder created above stays, but the next
                                            // tap downloads again.
                                            Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                            try {
                                                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                                    fragment.progressDialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> saved_paths) {
                                            // fileName comes from UrlUtils.getFileName applied to
                                            // the single URL. The code below joins it to
                                            // task.folderPath to find the downloaded zip.
                                            String fileName = UrlUtils.getFileName(task.urls.get(0), "/", 1, task.urls.get(0), "Tatparaya_ImageDownloadManager_TT", "Image save success news ");
                                            // If the fragment is detached by the time the download
                                            // ends, the result is dropped. The zip stays on disk
                                            // but is not extracted.
                                            if (fragment.getActivity() == null) {
                                                return;
                                            }
                                            // Posting puts the unzip, the dialog dismissal and
                                            // startActivity on the main thread, whatever thread
                                            // the download manager uses to call onSuccess.
                                            fragment.getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {


                                                    try {
                                                        // Extracts into a directory named after the file
                                                        // with every ".word" part removed, so "gold.v2.zip"
                                                        // gives "gold". An IOException closes the dialog and
                                                        // shows a message.
                                                        InviteTemplatesFragment.unzip(new File(task.folderPath, fileName), new File(task.folderPath, fileName.replaceAll("\\.\\w+", "")));
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                        showFailure();
                                                        return;
                                                    }
                                                    // Rebuilds the same target path that unzip wrote
                                                    // into, so the checks below look at the extracted
                                                    // directory.
                                                    File file = new File(task.folderPath, fileName.replaceAll("\\.\\w+", ""));
                                                    // Only a directory with content opens the editor. A
                                                    // missing or empty extraction only logs, and neither
                                                    // closes the dialog nor starts an activity.
                                                    if (!file.isDirectory()) {
                                                        Log.d("not exist", "not exist");
                                                    } else if (FileDownloader.isEmptyFolder(file)) {
                                                        Log.d("File Empty", "File does not have any content");
                                                    } else {
                                                        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                                            fragment.progressDialog.dismiss();
                                                        }
                                                        Intent intent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                        intent.putExtra("profile", "Background");
                                                        intent.putExtra("Background", file);
                                                        intent.putExtra("zippath", file);
                                                        intent.putExtra("pos_id", mEcardrsDataDetails.getMTemplateEcardDataNew().getmTemplateID().toString());
                                                        intent.putExtra("catId", 1);
                                                        // The page flag is read from fragment.images again
                                                        // at launch, so it uses the list as it is when the
                                                        // unzip finishes.
                                                        intent.putExtra("ismlutipage", fragment.images.get(position).getTemplateFileID() > 100000);
                                                        intent.putExtra("loadUserFrame", false);
                                                        intent.putExtra("ecarddata", mEcardrsDataDetails);
                                                        intent.putExtra("Temp_Type", "MY_TEMP");
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        fragment.startActivity(intent);

                                                    }
                                                }
                                            });

                                        }
                                    }));
                        }
                    } else {
                        showFailure();
                    }
                }

                @Override
                public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                    // A network error or a failed conversion of the template-data call closes the
                    // dialog and shows the toast. Touch was already re-enabled at the top of the
                    // outer onResponse.
                    showFailure();
                }
            });
        } else if (mEcardrsDataDetails.getTemplateEcardData() == null) {
            TemplateEcardCheck mTemplateEcardCheckNew = mEcardrsDataDetails.getMTemplateEcardCheckNew();
            if (mTemplateEcardCheckNew != null) {
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                // This route passes the check record as "ecarddata" and an empty "musicstatus",
                // and sets no activity flags.
                Intent launch_ecard_details = new Intent(fragment.getContext(), EditWeddingDatamanuaEcardlNewmulti.class);
                launch_ecard_details.putExtra("ecarddata", mTemplateEcardCheckNew);
                launch_ecard_details.putExtra("musicstatus", "");
                fragment.startActivity(launch_ecard_details);
            } else {
                // Fetch template data
                ReqMTemplateDataEcard tEcardFilter = new ReqMTemplateDataEcard();
                try {
                    tEcardFilter.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                } catch (NumberFormatException e) {
                    tEcardFilter.setUserID(Integer.valueOf(0));
                }
                try {
                    tEcardFilter.setMTemplateID(Integer.parseInt(fragment.images.get(position).getTemplateFileID().toString()));
                } catch (NumberFormatException e) {
                    tEcardFilter.setMTemplateID(Integer.valueOf(0));
                }
                try {
                    tEcardFilter.setUserVideoReqID(Integer.valueOf(0));
                } catch (NumberFormatException e) {
                    tEcardFilter.setUserVideoReqID(Integer.valueOf(0));
                }

                // Same request as the first branch. Its reply is read through getTemplateEcardData
                // and getTemplateID instead of getMTemplateEcardDataNew and getmTemplateID.
                Call<Ecardtemplatedata> temp = MainApiProvider.createMainApi().mTemplateDataEcard(tEcardFilter);
                temp.enqueue(new Callback<Ecardtemplatedata>() {
                    @Override
                    public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {
                        // An unsuccessful second response closes the dialog, shows a toast and returns.
                        if (!response.isSuccessful()) {
                            showFailure();
                            return;
                        }

                        // Again this hides the outer reply name, and the editor receives this
                        // template-data object.
                        Ecardtemplatedata mEcardrsDataDetails = response.body();
                        // Same RetVal and message rule as the first branch. Any other reply closes
                        // the dialog and shows a message.
                        if ((mEcardrsDataDetails.getRetVal() == 1 || mEcardrsDataDetails.getRetVal() == -1) && mEcardrsDataDetails.getRetMsg() != null) {
                            ArrayList<String> staus = new ArrayList<>();
                            // The single zip URL from getTemplateEcardData is the only item given
                            // to the download task.
                            staus.add(mEcardrsDataDetails.getTemplateEcardData().getZipPath());

                            String zipPath = mEcardrsDataDetails.getTemplateEcardData().getZipPath();
                            String fullFilename = zipPath.substring(zipPath.lastIndexOf('/') + 1);
                            String filename = fullFilename;
                            // Strip the extension if needed
                            int dotIndex = fullFilename.lastIndexOf('.');
                            if (dotIndex >= 0) {
                                filename = fullFilename.substring(0, dotIndex);
                            }

                            String photoshootDataDirectoryNew = AppState.ecardDataDirectory;
                            // Same cache location and naming rule: "cards/gold.zip" is downloaded
                            // into PosterResorces/gold and unpacked into PosterResorces/gold/gold.
                            String folderPath = AppState.ecardDataDirectory + "/PosterResorces/" + filename;
                            File folder = new File(folderPath, fullFilename.replaceAll("\\.\\w+", ""));

                            // A non-empty unpacked folder skips the download.
                            if (!FileDownloader.isEmptyFolder(folder)) {
                                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                    fragment.progressDialog.dismiss();
                                }

                                Intent intent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                intent.putExtra("profile", "Background");
                                intent.putExtra("Background", folder);
                                intent.putExtra("zippath", folder);
                                // pos_id is the template ID from getTemplateEcardData, passed as
                                // its decimal string.
                                intent.putExtra("pos_id", mEcardrsDataDetails.getTemplateEcardData().getTemplateID().toString());
                                intent.putExtra("catId", 1);
                                int fileID = fragment.images.get(position).getTemplateFileID();
                                intent.putExtra("ismlutipage", fileID > 100000);
                                intent.putExtra("loadUserFrame", false);
                                intent.putExtra("ecarddata", mEcardrsDataDetails);
                                intent.putExtra("Temp_Type", "MY_TEMP");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                fragment.startActivity(intent);
                            } else {
                                // Creates PosterResorces/<filename> to receive the zip, with the
                                // same mkdir behaviour as in the first branch.
                                new File(folderPath).mkdir();
                                Tatparaya_ImageDownloadManager_TT manager = Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext());
                                // As in the first branch, `this` is the enclosing anonymous
                                // Retrofit callback.
                                manager.addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, staus, folderPath,
                                        new Tatparaya_ImageDownloadManager_TT.Callback() {
                                            @Override
                                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                                try {
                                                    if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                                        fragment.progressDialog.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> saved_paths) {
                                                // Unlike the other two download routes, the name is
                                                // cut straight from the URL. "cards/gold.zip" gives
                                                // "gold.zip", which is then unzipped into
                                                // task.folderPath/gold.
                                                String fileName = task.urls.get(0).substring((task.urls.get(0).lastIndexOf("/")) + 1);
                                                if (fragment.getActivity() == null) {
                                                    return;
                                                }
                                                fragment.getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {


                                                        try {
                                                            InviteTemplatesFragment.unzip(new File(task.folderPath, fileName), new File(task.folderPath, fileName.replaceAll("\\.\\w+", "")));
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                            showFailure();
                                                            return;
                                                        }
                                                        // The same regex gives the directory unzip wrote to,
                                                        // so the existence and emptiness checks look at the
                                                        // extracted content.
                                                        File file = new File(task.folderPath, fileName.replaceAll("\\.\\w+", ""));
                                                        if (!file.isDirectory()) {
                                                            Log.d("not exist", "not exist");
                                                        } else if (FileDownloader.isEmptyFolder(file)) {
                                                            Log.d("File Empty", "File does not have any content");
                                                        } else {
                                                            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                                                fragment.progressDialog.dismiss();
                                                            }
                                                            Intent intent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                            intent.putExtra("profile", "Background");
                                                            intent.putExtra("Background", file);
                                                            intent.putExtra("zippath", file);
                                                            intent.putExtra("pos_id", mEcardrsDataDetails.getTemplateEcardData().getTemplateID().toString());
                                                            intent.putExtra("catId", 1);
                                                            // The page flag uses the same 100000 threshold, read
                                                            // from the row at launch time.
                                                            intent.putExtra("ismlutipage", fragment.images.get(position).getTemplateFileID() > 100000);
                                                            intent.putExtra("loadUserFrame", false);
                                                            intent.putExtra("ecarddata", mEcardrsDataDetails);
                                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                            fragment.startActivity(intent);

                                                        }
                                                    }
                                                });

                                            }
                                        }));
                            }
                        } else {
                            showFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                        // A failed template-data call closes the dialog and shows the toast.
                        showFailure();
                    }
                });
            }
        } else {
            // Reached when RetVal is 1 or -1 and the first reply already carries template data, so
            // no second request is made and the zip path is taken straight from it.
            ArrayList<String> staus = new ArrayList<>();
            staus.add(mEcardrsDataDetails.getTemplateEcardData().getZipPath());

            String zipPath = mEcardrsDataDetails.getTemplateEcardData().getZipPath();
            String fullFilename = zipPath.substring(zipPath.lastIndexOf('/') + 1);
            String filename = fullFilename;
            // Strip the extension if needed
            int dotIndex = fullFilename.lastIndexOf('.');
            if (dotIndex >= 0) {
                filename = fullFilename.substring(0, dotIndex);
            }
            String photoshootDataDirectoryNew = AppState.ecardDataDirectory;
            String folderPath = AppState.ecardDataDirectory + "/PosterResorces/" + filename;
            // With "cards/gold.zip", folderPath is PosterResorces/gold and the checked folder is
            // PosterResorces/gold/gold.
            File folder = new File(folderPath, fullFilename.replaceAll("\\.\\w+", ""));

            // A non-empty unpacked folder opens the editor at once.
            if (!FileDownloader.isEmptyFolder(folder)) {
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                // Unlike the other routes, this intent carries no "ismlutipage" extra and no
                // activity flags. Its "ecarddata" wraps the nested template data in a reply.
                Intent resultIntent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                resultIntent.putExtra("profile", "Background");
                resultIntent.putExtra("Background", folder);
                resultIntent.putExtra("zippath", folder);
                resultIntent.putExtra("pos_id", mEcardrsDataDetails.getTemplateEcardData().getTemplateID().toString());
                resultIntent.putExtra("catId", 1);

                resultIntent.putExtra("loadUserFrame", false);
                resultIntent.putExtra("ecarddata", new Ecardtemplatedata(mEcardrsDataDetails.getTemplateEcardData()));
                resultIntent.putExtra("Temp_Type", "MY_TEMP");

                fragment.startActivity(resultIntent);
            } else {
                // Creates the download directory as in the other routes. If PosterResorces itself
                // is missing, mkdir returns false.
                new File(folderPath).mkdir();
                Tatparaya_ImageDownloadManager_TT manager = Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext());
                // Here `this` is the TemplateResponseCallback2 instance itself, because this code
                // is not inside an anonymous class.
                manager.addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, staus, folderPath,
                        new Tatparaya_ImageDownloadManager_TT.Callback() {
                            @Override
                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                // Same as the other routes: a download failure logs and closes the
                                // dialog without a toast.
                                Log.i("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + reason);
                                try {
                                    if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                        fragment.progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> saved_paths) {
                                // The file name is taken with UrlUtils.getFileName, as in the
                                // first route, and the zip is located by joining it to
                                // task.folderPath.
                                String fileName = UrlUtils.getFileName(task.urls.get(0), "/", 1, task.urls.get(0), "Tatparaya_ImageDownloadManager_TT", "Image save success news ");
                                // A detached fragment drops the finished download, leaving the zip
                                // unextracted.
                                if (fragment.getActivity() == null) {
                                    return;
                                }
                                fragment.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {


                                        try {
                                            // Extracts into the folder named by the same dot-word
                                            // removal. An IOException closes the dialog, shows the
                                            // toast and skips the launch.
                                            InviteTemplatesFragment.unzip(new File(task.folderPath, fileName), new File(task.folderPath, fileName.replaceAll("\\.\\w+", "")));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            showFailure();
                                            return;
                                        }
                                        File file = new File(task.folderPath, fileName.replaceAll("\\.\\w+", ""));
                                        // Only a non-empty extracted directory opens the editor.
                                        // The other two cases only log.
                                        if (!file.isDirectory()) {
                                            Log.d("not exist", "not exist");
                                        } else if (FileDownloader.isEmptyFolder(file)) {
                                            Log.d("File Empty", "File does not have any content");
                                        } else {
                                            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                                fragment.progressDialog.dismiss();
                                            }
                                            // This launch after the download matches the cached
                                            // route above. It sets no page flag and no activity
                                            // flags, and wraps the nested template data in a new
                                            // reply object.
                                            Intent resultIntent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                            resultIntent.putExtra("profile", "Background");
                                            resultIntent.putExtra("Background", file);
                                            resultIntent.putExtra("zippath", file);
                                            resultIntent.putExtra("pos_id", mEcardrsDataDetails.getTemplateEcardData().getTemplateID().toString());
                                            resultIntent.putExtra("catId", 1);
                                            resultIntent.putExtra("loadUserFrame", false);
                                            resultIntent.putExtra("ecarddata", new Ecardtemplatedata(mEcardrsDataDetails.getTemplateEcardData()));
                                            resultIntent.putExtra("Temp_Type", "MY_TEMP");
                                            fragment.startActivity(resultIntent);

                                        }
                                    }
                                });

                            }
                        }));
            }
        }
    }

    /**
     * A failed request closes the dialog, re-enables touch and shows a message on the UI thread.
     */
    @Override
    public void onFailure(Call<Ecarddatadetails> call, Throwable t) {
        // A detached fragment has no window to re-enable, so the failure is dropped without a
        // toast.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Touch is re-enabled here because the outer onResponse, which normally clears the
                // flag, never runs for a failed call.
                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showFailure();
            }
        });
    }

    /**
     * Shared exit for the failures that tell the user. It closes the dialog if it is showing and
     * shows a long toast. It is called from the Retrofit callbacks and from the UI-thread unzip
     * runnables.
     */
    private void showFailure() {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        // getContext is null once the fragment is detached, so no toast is shown then. Dismissing
        // the dialog above does not depend on the context.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
        }
    }
}
