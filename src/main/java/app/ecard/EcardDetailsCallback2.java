/*
 * Handles the reply to an e-card details request for the preview chosen by catIndex and
 * previewIndex. When the reply has template data, its zip archive is downloaded through
 * Tatparaya_ImageDownloadManager_TT, unpacked into a folder beside it and opened in
 * Tatparaya_CreatePosterActivity_TT. When it has a template check instead,
 * EditWeddingDatamanuaEcardlNew is opened with that check. When it has neither, a second call to
 * templateDataEcardNew fetches the template, and the same download, unpack and open steps follow.
 * The fragment's progressDialog is shared state: it is dismissed before each editor launch and on
 * network, download and unzip failures, and the window's FLAG_NOT_TOUCHABLE is cleared once the
 * first reply or failure arrives.
 */
package app.ecard;

import android.app.Activity;
import app.garvotec.FileDownloader;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.EditWeddingDatamanuaEcardlNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateDataEcardNew;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddatadetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecardtemplatedata;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EcardDetailsCallback2 implements Callback<Ecarddatadetails> {

    /**
     * Owning fragment; it supplies the activity, context, progressDialog and musicStatus, and it
     * starts the editor activities.
     */
    public final ECardFragment fragment;
    /**
     * Index into the category list of AppState.ecardData; its category gives the ismlutipage flag
     * and, with previewIndex, the template ID for the fallback request.
     */
    public final int catIndex;
    /**
     * Position of the preview within that category; it is read only to look up the fallback
     * request's template ID.
     */
    public final int previewIndex;

    public EcardDetailsCallback2(ECardFragment fragment, int catIndex, int previewIndex) {
        this.fragment = fragment;
        this.catIndex = catIndex;
        this.previewIndex = previewIndex;
    }

    @Override
    public void onFailure(Call<Ecarddatadetails> call, Throwable t) {

        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onResponse(Call<Ecarddatadetails> call, Response<Ecarddatadetails> response) {

        // Touch is re-enabled before any branch runs, so whichever outcome follows, the screen is
        // not left blocked.
        fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (response.isSuccessful()) {

            Ecarddatadetails res = response.body();

            // Both -1 and 1 count as a usable reply; any other value only closes the dialog in the
            // else branch below.
            if (res.getRetVal()==-1 || res.getRetVal()==1) {
                // Three cases are checked in order: template data leads to download and the poster
                // editor, a template check leads to the data entry editor, and neither leads to a
                // second request.
                if (res.getTemplateEcardData()!=null) {

                    // The download manager takes a list; here it holds just the single archive
                    // URL.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(res.getTemplateEcardData().getZipPath());
                    // The file name is the text after the last '/', e.g.
                    // ".../templates/card12.zip" gives "card12.zip"; with no '/', lastIndexOf
                    // returns -1 and substring(0) keeps the whole string.
                    String file_name = urls.get(0).substring(urls.get(0).lastIndexOf("/") + 1);
                    String destinationPath = AppState.ecardDataDirectory + "/PosterResorces/";
                    File photoFile = new File(AppState.ecardDataDirectory + "/PosterResorces/"
                            + file_name);
                    // An archive of the same name left over from an earlier download is removed
                    // first, so the new download writes to a free path.
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }

                    // The instance comes from getInstance for the fragment's context; one DOWNLOAD
                    // task for the single URL is queued into destinationPath.
                    Tatparaya_ImageDownloadManager_TT downloadManager = Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext());
                    downloadManager.addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this,Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, destinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                        @Override
                        public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                            Log.d("Tatparaya_ImageDownloadManager_TT","Image save fail news "+reason);
                            try{
                                if (fragment.progressDialog!=null){
                                    if(fragment.progressDialog.isShowing()){
                                        fragment.progressDialog.dismiss();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> downloadedImages) {

                            // The name is recomputed from the task's URL list with the same
                            // text-after-last-'/' rule.
                            String file_name = task.urls.get(0).substring(task.urls.get(0).lastIndexOf("/") + 1);
                            Log.d("Tatparaya_ImageDownloadManager_TT","Image save success news "+task.urls.get(0));
                            final Activity activity = fragment.getActivity();
                            // A fragment with no activity is no longer attached, so the result is
                            // dropped and nothing is unpacked.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unpack the downloaded archive into a folder named after it without extension
                                    try {
                                        // The folder name drops every dot followed by word
                                        // characters, e.g. "card12.zip" becomes "card12" and
                                        // "a.b.zip" becomes "a"; task.folderPath is concatenated
                                        // directly, so it has to end with a separator, as the
                                        // destinationPath passed in does.
                                        ECardFragment.unzip(new File(task.folderPath+file_name), new File(task.folderPath+file_name.replaceAll("\\.\\w+","")));
                                    } catch (IOException e) {
                                        // An unzip error is logged and reported, the dialog is
                                        // closed and no editor is opened.
                                        e.printStackTrace();
                                        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                            fragment.progressDialog.dismiss();
                                        }
                                        Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // This is the same folder, built with the two-argument File
                                    // constructor, and it is the path handed to the editor.
                                    File photoFile = new File(task.folderPath,file_name.replaceAll("\\.\\w+",""));
                                    // The editor opens only for an existing, non-empty folder; an
                                    // empty or missing folder is only logged, and the dialog stays
                                    // showing.
                                    if (photoFile.isDirectory())  {
                                        if (FileDownloader.isEmptyFolder(photoFile)){
                                            Log.d("File Empty","File does not have any content");
                                        }else {
                                            if (fragment.progressDialog != null) {
                                                if (fragment.progressDialog.isShowing()) {
                                                    fragment.progressDialog.dismiss();
                                                }
                                            }
                                            // Opens the poster editor on the unpacked folder, with
                                            // the template ID as a string, a fixed catId of 1 and
                                            // loadUserFrame set to false.
                                            Intent intent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                            intent.putExtra("profile", "Background");
                                            intent.putExtra("zippath", photoFile.getAbsolutePath());

                                            intent.putExtra("pos_id", res.getTemplateEcardData().getTemplateID().toString());
                                            intent.putExtra("catId", 1);
                                            intent.putExtra("loadUserFrame", false);
                                            // The multi-page flag comes from the category at
                                            // catIndex in AppState, not from the reply.
                                            intent.putExtra("ismlutipage", AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(catIndex).getIsMEcard());
                                            // The reply's template data is wrapped in a new
                                            // Ecardtemplatedata, the same type that the fallback
                                            // path sends under this key.
                                            intent.putExtra("ecarddata", new Ecardtemplatedata(res.getTemplateEcardData()));
                                            intent.putExtra("Temp_Type", "MY_TEMP");
                                            fragment.startActivity(intent);
                                        }
                                    }else{
                                        Log.d("not exist","not exist");
                                    }
                                }
                            });
                        }

                    }));



                }else if (res.getTemplateEcardCheck()!=null) {
                    // Template check case: nothing is downloaded; the dialog is closed and the
                    // check object goes straight to EditWeddingDatamanuaEcardlNew.
                    if (fragment.progressDialog!=null){
                        if(fragment.progressDialog.isShowing()){
                            fragment.progressDialog.dismiss();
                        }
                    }
                    Intent intent = new Intent(fragment.getContext(),EditWeddingDatamanuaEcardlNew.class);
                    intent.putExtra("ecarddata",res.getTemplateEcardCheck());
                    // musicStatus is sent in its String form.
                    intent.putExtra("musicstatus",fragment.musicStatus+"");
                    fragment.startActivity(intent);
                }else {

                    // Fallback when neither template data nor a check came back: the template is
                    // fetched by user ID and template ID.
                    ReqTemplateDataEcardNew commonRequestModel = new ReqTemplateDataEcardNew();
                    try{
                        // The user ID is held as text in the dashboard data; if it does not parse
                        // as a number, the request carries -1.
                        commonRequestModel.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                    }catch (NumberFormatException e){
                        commonRequestModel.setUserID(-1);
                    }

                    try{
                        // This is the template ID of the preview at catIndex and previewIndex, or
                        // -1 when its text is not numeric.
                        commonRequestModel.setTemplateID(Integer.parseInt(AppState.ecardData.
                                getDashBoardECardData().getAllEcardCatData().get(catIndex)
                                .getPreviews().get(previewIndex).getTemplateID().toString()));
                    }catch (NumberFormatException e){
                        commonRequestModel.setTemplateID(-1);
                    }

                    try{
                        // UserVideoReqID is 0 in every case for this request.
                        commonRequestModel.setUserVideoReqID(0);
                    }catch (NumberFormatException e){
                        commonRequestModel.setUserVideoReqID(0);
                    }

                    // The second request is queued asynchronously; its callback repeats the
                    // download, unpack and launch steps with the returned template.
                    Call<Ecardtemplatedata> call2 = MainApiProvider.createMainApi()
                            .templateDataEcardNew(commonRequestModel);
                    call2.enqueue(new Callback<Ecardtemplatedata>() {
                        @Override
                        public void onResponse(Call<Ecardtemplatedata> call, Response<Ecardtemplatedata> response) {

                            if (response.isSuccessful()) {
                                // This res shadows the outer details reply; from here on it means
                                // the template reply.
                                Ecardtemplatedata res = response.body();
                                // The download starts only when retVal is 1 or -1 and a retMsg is
                                // present.
                                if (res.getRetVal()==1 || res.getRetVal()==-1) {
                                    if (res.getRetMsg()!=null){
                                        ArrayList<String> urls = new ArrayList<>();
                                        urls.add(res.getTemplateEcardData().getZipPath());
                                        // Same name rule as the first path: the text after the
                                        // last '/' of the zip path.
                                        String file_name = res.getTemplateEcardData().getZipPath().substring(res.getTemplateEcardData().getZipPath().lastIndexOf("/") + 1);
                                        String destinationPath = AppState.ecardDataDirectory + "/PosterResorces/";
                                        File photoFile = new File(AppState.ecardDataDirectory + "/PosterResorces/"
                                                + file_name);
                                        if (photoFile.exists()) {
                                            photoFile.delete();
                                        }

                                        Tatparaya_ImageDownloadManager_TT downloadManager = Tatparaya_ImageDownloadManager_TT.getInstance(fragment.getContext());
                                        // Inside this anonymous Callback, 'this' refers to that
                                        // callback, not to EcardDetailsCallback2.
                                        downloadManager.addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this,Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, urls, destinationPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                                            @Override
                                            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason reason) {
                                                Log.d("Tatparaya_ImageDownloadManager_TT","Image save fail news "+reason);
                                                try{
                                                    if (fragment.progressDialog!=null){
                                                        if(fragment.progressDialog.isShowing()){
                                                            fragment.progressDialog.dismiss();
                                                        }
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> downloadedImages) {

                                                String file_name = task.urls.get(0).substring(task.urls.get(0).lastIndexOf("/") + 1);
                                                Log.d("Tatparaya_ImageDownloadManager_TT","Image save success news "+task.urls.get(0));
                                                final Activity activity = fragment.getActivity();
                                                // A detached fragment has no activity, so the result
                                                // is dropped here too.
                                                if (activity == null) {
                                                    return;
                                                }
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // Same unpack as the first path, into a folder named
                                                            // after the archive with its extensions removed.
                                                            ECardFragment.unzip(new File(task.folderPath+file_name), new File(task.folderPath+file_name.replaceAll("\\.\\w+","")));
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                                                fragment.progressDialog.dismiss();
                                                            }
                                                            Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                                                            return;
                                                        }

                                                        File photoFile = new File(task.folderPath,file_name.replaceAll("\\.\\w+",""));
                                                        if (photoFile.isDirectory())  {
                                                            // An empty or missing folder is only logged, and the
                                                            // dialog stays showing.
                                                            if (FileDownloader.isEmptyFolder(photoFile)){
                                                                Log.d("File Empty","File does not have any content");
                                                            }else {
                                                                if (fragment.progressDialog != null) {
                                                                    if (fragment.progressDialog.isShowing()) {
                                                                        fragment.progressDialog.dismiss();
                                                                    }
                                                                }
                                                                Intent intent = new Intent(fragment.getContext(), Tatparaya_CreatePosterActivity_TT.class);
                                                                intent.putExtra("profile", "Background");
                                                                intent.putExtra("zippath", photoFile.getAbsolutePath());

                                                                // pos_id is taken from the template reply of the
                                                                // second request.
                                                                intent.putExtra("pos_id", res.getTemplateEcardData().getTemplateID().toString());
                                                                intent.putExtra("catId", 1);
                                                                intent.putExtra("loadUserFrame", false);
                                                                intent.putExtra("ismlutipage", AppState.ecardData.getDashBoardECardData().getAllEcardCatData().get(catIndex).getIsMEcard());
                                                                // "ecarddata" carries the whole response object.
                                                                intent.putExtra("ecarddata", res);
                                                                intent.putExtra("Temp_Type", "MY_TEMP");
                                                                // With CLEAR_TOP and SINGLE_TOP, if the poster
                                                                // editor is already in the task, the activities
                                                                // above it are closed and that instance receives the
                                                                // intent through onNewIntent instead of a new one
                                                                // starting; the first path starts it without these
                                                                // flags.
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                                fragment.startActivity(intent);
                                                            }
                                                        }else{
                                                            Log.d("not exist","not exist");
                                                        }
                                                    }
                                                });
                                            }
                                        }));
                                    }

                                }
                            } else {
                                // HTTP error on the template request: the dialog is closed and the
                                // toast is shown.
                                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                    fragment.progressDialog.dismiss();
                                }
                                Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Ecardtemplatedata> call, Throwable t) {
                            // Transport failure of the template request: the dialog is closed and
                            // the same toast is shown.
                            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                                fragment.progressDialog.dismiss();
                            }
                            Toast.makeText(fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }else{
                // A retVal other than 1 or -1 only closes the dialog, with no message shown.
                ProgressDialog progressDialog = fragment.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
            }

        } else {
            // HTTP error on the details call: the dialog is closed and touch is cleared again,
            // with no toast.
            if(fragment.progressDialog!=null){
                if(fragment.progressDialog.isShowing()){
                    fragment.progressDialog.dismiss();
                }
            }
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
