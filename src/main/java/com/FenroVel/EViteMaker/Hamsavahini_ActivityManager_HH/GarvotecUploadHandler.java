/*
 * Reacts to an action number from the share options dialog for one template field. Action 1 either
 * stores a no-image or type-2 choice straight away, or uploads the field's captured images and
 * waits for a generated result. Action 5 applies the current file name to the field and to the
 * preview. The handler reads the field list from the shared AppState.templateDetails and reads and
 * writes selectedIndex, selectedFileName, fieldDetails and binding views on the owning activity,
 * so those must be ready before handleAction runs. The upload is a Retrofit call guarded by a
 * 60-second timeout; on success the result is downloaded with Glide and saved as a JPEG under
 * GarvotecSaved, where action 5 later reads it back by the same name.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.models.ApiResponse;
import com.FenroVel.EViteMaker.models.TemplateData.GarvoTecImageDetail;
import com.FenroVel.EViteMaker.models.TemplateData.FieldDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import app.api.GarvotecApiProvider;
import app.garvotec.AppState;
import app.dialogs.ShareOptionsDialog;
import app.callbacks.ActionRunnable;
import app.callbacks.DialogDismissTask;
import app.callbacks.ProgressDismissRunnable2;
import app.callbacks.ProgressDismissTask;
import app.callbacks.ProgressDismissTask2;
import app.callbacks.ProgressDismissToastRunnable;
import app.callbacks.TaskDispatchRunnable;
import app.callbacks.TaskDispatcher;
import app.callbacks.TimeoutOrMenuTask;

import logging.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handles actions chosen in the share options dialog. 1 applies or uploads the selected
 * garvotec, 2 sets selectedIndex to 2, and 5 applies the current selection without uploading.
 */
public class GarvotecUploadHandler implements ShareOptionsDialog.Listener {
    /**
     * Owning screen. The handler reads its selectedIndex and writes its selectedFileName,
     * fieldDetails entries and binding views; the ad and retry helpers reach the same activity
     * through this field.
     */
    public final EditWeddingDatamanualNew activity;
    /**
     * Position of this field, used both in the AppState.templateDetails field list and in
     * activity.fieldDetails, so the two lists are expected to line up by index.
     */
    public final int fieldIndex;
    /**
     * Field that receives the value when the template's event is changeable; its getGarvotecTypeID
     * value of 2 selects the path that needs no upload.
     */
    public final FieldDetail fieldDetail;
    /**
     * One dialog shared by this upload and by the retake ad flow: RetakeAdClickListener,
     * RewardedAdCallback and the dismiss runnables all show or dismiss this same instance.
     */
    public final ProgressDialog progressDialog;

    public GarvotecUploadHandler(EditWeddingDatamanualNew activity, int fieldIndex, FieldDetail fieldDetail, ProgressDialog progressDialog, String categoryName) {
        this.activity = activity;
        this.fieldIndex = fieldIndex;
        this.fieldDetail = fieldDetail;
        this.progressDialog = progressDialog;
    }

    /**
     * Case 5 and the start of the upload branch touch views and the dialog directly, so Android
     * requires this to be called on the main thread. Action ids other than 1, 2 and 5 do nothing.
     */
    public void handleAction(int actionId) {
        String strThumbUrl;
        switch (actionId) {
            case 1: // Proceed with upload

                try {
                    // The thumb path of the similar entry chosen by selectedIndex decides which of
                    // the three branches below runs.
                    strThumbUrl = AppState.templateDetails.getTemplateData().getFieldDetail().get(fieldIndex).getSimilarGarvoTecDetail().get(activity.selectedIndex).getThumbPath();

                } catch (Exception e) {
                    // If the first lookup throws, for example with 3 entries and selectedIndex 5,
                    // the activity's index is reset to 0 and the first entry is used, so every
                    // later lookup in this case sees a valid index. An empty list makes this retry
                    // throw out of handleAction.
                    strThumbUrl = AppState.templateDetails.getTemplateData().getFieldDetail().get(fieldIndex).getSimilarGarvoTecDetail().get(activity.selectedIndex = 0).getThumbPath();
                }

                // A thumb path containing NoImageReq means no image is needed: nothing is uploaded
                // and the fixed name NoImageReq.png becomes the field value.
                if (strThumbUrl.contains("NoImageReq")) {
                    // Handle NoImageReq
                    activity.selectedFileName = "NoImageReq.png";
                    // On the UI thread the pickers are locked (the label is disabled and both
                    // lists are made untouchable and dimmed to half alpha). The name is then
                    // stored, the fields refresh and the binding closes.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.binding.progressView.setVisibility(View.VISIBLE);
                            activity.binding.firstLabel.setEnabled(false);
                            activity.binding.firstList.setTouchEnabled(false);
                            activity.binding.secondList.setTouchEnabled(false);
                            activity.binding.firstList.setAlpha(0.5f);
                            activity.binding.secondList.setAlpha(0.5f);
                            // When the event is changeable, the field object passed to the
                            // constructor is updated; otherwise the activity's own fieldDetails
                            // entry at fieldIndex is updated.
                            if (AppState.templateDetails.getTemplateData().getIsEventChangeble()) {
                                fieldDetail.setFilldata(activity.selectedFileName);
                            } else {
                                activity.fieldDetails.get(fieldIndex).setFilldata(activity.selectedFileName);
                            }
                            // Called after setFilldata, so the refresh sees the value just stored.
                            EditWeddingDatamanualNew.refreshFields(activity);
                            activity.binding.dismiss();
                            if (activity.previewView != null) {
                                // previewView may be null; then only the field value changes.
                                // Otherwise it copies whatever the preview button currently shows.
                                activity.previewView.setImageDrawable(activity.binding.previewButton.getDrawable());
                            }
                        }
                    });
                } else if (fieldDetail.getGarvotecTypeID() == 2) {

                    Uri uri = Uri.parse(strThumbUrl);
                    // The name is the URL's last path segment with double quotes removed; a thumb
                    // path ending in /thumbs/rose.png gives rose.png.
                    activity.selectedFileName = uri.getLastPathSegment().replace("\"", "");
                    // Same lock-and-apply sequence as the NoImageReq branch, using the derived
                    // name.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.binding.progressView.setVisibility(View.VISIBLE);
                            activity.binding.firstLabel.setEnabled(false);
                            activity.binding.firstList.setTouchEnabled(false);
                            activity.binding.secondList.setTouchEnabled(false);
                            activity.binding.firstList.setAlpha(0.5f);
                            activity.binding.secondList.setAlpha(0.5f);
                            if (AppState.templateDetails.getTemplateData().getIsEventChangeble()) {
                                fieldDetail.setFilldata(activity.selectedFileName);
                            } else {
                                activity.fieldDetails.get(fieldIndex).setFilldata(activity.selectedFileName);
                            }
                            EditWeddingDatamanualNew.refreshFields(activity);
                            activity.binding.dismiss();
                            if (activity.previewView != null) {
                                activity.previewView.setImageDrawable(activity.binding.previewButton.getDrawable());
                            }
                        }
                    });
                } else {

                    // Every image slot of the field must be marked selected before uploading. The
                    // first unselected slot shows a toast with its hint name, and handleAction
                    // returns before the dialog is shown.
                    for (GarvoTecImageDetail img : AppState.templateDetails.getTemplateData().getFieldDetail().get(fieldIndex).getGarvoTecImageDetail()) {
                        if (!img.isIsselected()) {
                            Toast.makeText(activity.getApplicationContext(), "Plz Select " + img.getGarvoTecHintName() + " Image", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    progressDialog.setMessage("Please wait it take time...");
                    progressDialog.show();
                    // Prepare image parts
                    List<MultipartBody.Part> imageParts = new ArrayList<>();
                    // Form part names are numbered from 1, so three slots become Input1, Input2
                    // and Input3. Each one is read from shortName plus .jpg in the activity's save
                    // directory.
                    int index = 1;
                    for (GarvoTecImageDetail img : AppState.templateDetails.getTemplateData().getFieldDetail().get(fieldIndex).getGarvoTecImageDetail()) {
                        File file = new File(EditWeddingDatamanualNew.getSaveDir(activity), img.getShortName() + ".jpg");
                        // OkHttp reads the file when the request body is written, not at this
                        // point.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("Input" + index, file.getName(), requestFile);
                        imageParts.add(body);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        index++;
                    }


                    // The retake button is wired before the request is sent, so a tap loads a
                    // rewarded ad through RetakeAdClickListener using this handler's dialog.
                    activity.binding.retakeButton.setOnClickListener(new RetakeAdClickListener(this));

                    try {
                        // selectedIndex is already valid here, because the lookup at the top of
                        // this case either succeeded or reset it to 0.
                        String strUrl = AppState.templateDetails.getTemplateData().getFieldDetail().get(fieldIndex).getSimilarGarvoTecDetail().get(activity.selectedIndex).getThumbPath();
                        int SimilarGarvotecID = AppState.templateDetails.getTemplateData().getFieldDetail().get(fieldIndex).getSimilarGarvoTecDetail().get(activity.selectedIndex).getSimilarGarvotecID();
                        Uri uri = Uri.parse(strUrl);
                        // The similar entry's id and its thumb file name, derived the same way as
                        // in the type-2 branch, are sent along with the images.
                        String strThumb = uri.getLastPathSegment().replace("\"", "");

                        // The API takes exactly ten image slots. Parts fill them in order and the
                        // remaining slots are null, so with 3 images slots 1 to 3 are filled and 4
                        // to 10 are null; any parts after the tenth are not sent. The last
                        // arguments are false and the dashboard user id.
                        Call<ApiResponse> call = GarvotecApiProvider.createGarvotecApi().garvotec409(
                                SimilarGarvotecID, strThumb,
                                imageParts.size() > 0 ? imageParts.get(0) : null,
                                imageParts.size() > 1 ? imageParts.get(1) : null,
                                imageParts.size() > 2 ? imageParts.get(2) : null,
                                imageParts.size() > 3 ? imageParts.get(3) : null,
                                imageParts.size() > 4 ? imageParts.get(4) : null,
                                imageParts.size() > 5 ? imageParts.get(5) : null,
                                imageParts.size() > 6 ? imageParts.get(6) : null,
                                imageParts.size() > 7 ? imageParts.get(7) : null,
                                imageParts.size() > 8 ? imageParts.get(8) : null,
                                imageParts.size() > 9 ? imageParts.get(9) : null, false, AppState.dashBoardData.getDashBoardData().getUserID()
                        );

                        progressDialog.show();

                        // A TimeoutOrMenuTask is posted on the main looper 60000 ms ahead. Both
                        // callbacks below remove it first, so it runs only if neither a response
                        // nor a failure arrives within 60 seconds.
                        Handler handler = new Handler(Looper.getMainLooper());
                        Runnable timeoutRunnable = new TimeoutOrMenuTask(this, call, progressDialog, 0);
                        handler.postDelayed(timeoutRunnable, 60000);

                        // On Android, Retrofit delivers these callbacks on the main thread, so the
                        // Toast calls below run there.
                        call.enqueue(new Callback<ApiResponse>() {
                            @Override
                            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                handler.removeCallbacks(timeoutRunnable);
                                // Two checks in order: the HTTP status must be a success, and then
                                // the body's retVal must be 1 before the output URL is used. Any
                                // other retVal dismisses the dialog, shows a toast and logs
                                // retVal, retMsg and the URL.
                                if (response.isSuccessful()) {
                                    android.util.Log.e("==>", "Error1");
                                    try {
                                        // A null body makes these calls throw. The catch below
                                        // then dismisses the dialog, logs the message and shows it
                                        // in a toast.
                                        int retVal = response.body().getRetVal();
                                        String retMsg = response.body().getRetMsg();
                                        String output = response.body().getOutputUrl();
                                        if (retVal == 1) {
                                            // Results are kept in the app's files directory under
                                            // "GarvotecSaved". Case 5 later decodes the result
                                            // from there by name.
                                            File mainPathDirner = new File(activity.getFilesDir(), "GarvotecSaved");
                                            // Only this one folder level is created; getFilesDir
                                            // itself returns an existing directory.
                                            if (!mainPathDirner.exists()) {
                                                mainPathDirner.mkdir();
                                            }
                                            android.util.Log.e("==>", "Error2" + output);
                                            // Glide downloads the output URL as a bitmap. The
                                            // listener only sends load failures to ActionRunnable
                                            // on the UI thread. Returning false still lets Glide
                                            // notify the target below, so on failure both
                                            // ActionRunnable and the target's
                                            // ProgressDismissToastRunnable run.
                                            RequestBuilder<Bitmap> cc = Glide.with(activity.getApplicationContext())
                                                    .asBitmap()
                                                    .load(output).listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                            activity.runOnUiThread(new ActionRunnable(GarvotecUploadHandler.this, progressDialog, 0));
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                            Bitmap imageBitmap = resource;
                                                           // Returning false lets the bitmap go on to the
                                                           // CustomTarget below.
                                                           return false;
                                                        }
                                                    });

                                            // Glide calls the target on the main thread, which is
                                            // why views are changed directly here and not through
                                            // runOnUiThread.
                                            cc.into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap headerS, Transition<? super Bitmap> transition) {
                                                    Bitmap imageBitmap = headerS;
                                                    android.util.Log.e("==>", "Error3");
                                                    activity.binding.progressView.setVisibility(View.VISIBLE);
                                                    activity.runOnUiThread(new ProgressDismissRunnable2(GarvotecUploadHandler.this, progressDialog, 0));
                                                    android.util.Log.e("==>", "Error5");
                                                    activity.binding.firstLabel.setEnabled(false);
                                                    activity.binding.firstList.setTouchEnabled(false);
                                                    activity.binding.secondList.setTouchEnabled(false);
                                                    activity.binding.firstList.setAlpha(0.5f);
                                                    activity.binding.secondList.setAlpha(0.5f);
                                                    Uri uriPath = Uri.parse(output);
                                                    String fileName = uriPath.getLastPathSegment().replace("\"", "");
                                                    android.util.Log.e("==>", "Error6");
                                                    // If getAdvOnRetake is false, retake unlocks after a
                                                    // countdown of getReTakeWaitTime seconds. A value of
                                                    // 30 gives a 30000 ms timer with 1000 ms ticks, and
                                                    // the one-element array starts at 30. If it is true,
                                                    // the label is hidden and the retake button, which
                                                    // loads a rewarded ad, is shown instead.
                                                    if (!AppState.templateDetails.getTemplateData().getAdvOnRetake()) {
                                                        activity.binding.retryText.setVisibility(View.VISIBLE);
                                                        android.util.Log.e("==>", "Error8");
                                                        int limit = AppState.templateDetails.getTemplateData().getReTakeWaitTime();
                                                        new RetryCountdownTimer(GarvotecUploadHandler.this, limit * 1000, 1000L, new int[]{limit}).start();
                                                    } else {

                                                        activity.binding.firstLabel.setVisibility(View.GONE);
                                                        activity.binding.retakeButton.setVisibility(View.VISIBLE);
                                                        android.util.Log.e("==>", "Error7");

                                                    }
                                                    // selectedFileName becomes the output URL's last
                                                    // path segment, and the bitmap is written under that
                                                    // same name so case 5 can decode it later.
                                                    activity.selectedFileName = fileName;
                                                    File file = new File(mainPathDirner, fileName);
                                                    try {
                                                        // Written as a JPEG at quality 100. A write failure
                                                        // is only printed; the list and the preview below
                                                        // still update.
                                                        FileOutputStream fos = new FileOutputStream(file);
                                                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                        fos.close();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The thumbnail list is rebuilt from every image
                                                    // file in the folder, so results saved by earlier
                                                    // uploads stay listed with the new one. An empty
                                                    // folder, or a null listing, hides the list.
                                                    if (mainPathDirner.exists() && mainPathDirner.isDirectory()) {
                                                        File[] files = mainPathDirner.listFiles();
                                                        if (files != null && files.length > 0) {
                                                            ArrayList<String> imagePaths = new ArrayList<>();
                                                            for (File f : files) {
                                                                if (f.isFile() && activity.isImageFile(f.getName())) {
                                                                    imagePaths.add(f.getAbsolutePath());
                                                                }
                                                            }
                                                            EditWeddingDatamanualNew.ThumbnailAdapter adapter = activity.new ThumbnailAdapter(activity.getApplicationContext(), imagePaths);
                                                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), RecyclerView.VERTICAL, false);
                                                            activity.binding.recyclerView.setLayoutManager(layoutManager);
                                                            activity.binding.recyclerView.setAdapter(adapter);
                                                        } else {
                                                            activity.binding.recyclerView.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        activity.binding.recyclerView.setVisibility(View.GONE);
                                                    }
                                                    // The preview button shows the downloaded bitmap.
                                                    // For these fields case 5 loads the saved file from
                                                    // disk rather than copying this button.
                                                    activity.binding.previewButton.setImageBitmap(imageBitmap);
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    // Download failure: ProgressDismissToastRunnable
                                                    // runs on the UI thread with the shared dialog.
                                                    activity.runOnUiThread(new ProgressDismissToastRunnable(GarvotecUploadHandler.this, progressDialog, 0));
                                                }

                                                @Override
                                                public void onLoadCleared(Drawable placeholder) {
                                                    android.util.Log.e("==>", "Error99");
                                                    activity.runOnUiThread(new TaskDispatchRunnable(GarvotecUploadHandler.this, progressDialog, 0));
                                                }
                                            });


                                        } else {
                                            activity.runOnUiThread(new DialogDismissTask(GarvotecUploadHandler.this, progressDialog, 0));
                                            Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try after sometime", Toast.LENGTH_LONG).show();
                                            ErrorLogger.GetErrorLogger().Log("Something went wrong Please try again retVal " + retVal + " retMsg " + retMsg + " outputUrl " + output);
                                        }
                                    } catch (Exception e) {
                                        activity.runOnUiThread(new DialogDismissTask(GarvotecUploadHandler.this, progressDialog, 0));
                                        ErrorLogger.GetErrorLogger().Log("Something went wrong Please try again Catch " + e.getMessage());
                                        Toast.makeText(activity.getApplicationContext(), "Something went wrong Please try again Catch " + e.getMessage(), Toast.LENGTH_LONG).show();
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A non-success HTTP status dismisses the dialog through
                                    // ProgressDismissTask2 and asks the user to upload again.
                                    activity.runOnUiThread(new ProgressDismissTask2(GarvotecUploadHandler.this, progressDialog));
                                    Toast.makeText(activity, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();

                                }
                            }

                            @Override
                            public void onFailure(Call<ApiResponse> call, Throwable t) {
                                // Network or conversion failure: the timeout is cancelled and the
                                // dialog is dismissed through ProgressDismissTask.
                                handler.removeCallbacks(timeoutRunnable);
                                activity.runOnUiThread(new ProgressDismissTask(GarvotecUploadHandler.this, progressDialog));
                                Toast.makeText(activity, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();

                            }
                        });
                    } catch (Exception e) {
                        // Any exception while building or enqueuing the call, such as a missing
                        // similar entry, is passed to TaskDispatcher on the UI thread.
                        activity.runOnUiThread(new TaskDispatcher(this, progressDialog, 0));
                        e.printStackTrace();
                    }
                }
                break;
            case 2:


                activity.selectedIndex = 2;

                break;
            case 5: // Apply the selected garvotec
                final String strThumbUrll;
                // Unlike case 1 there is no fallback here: an out-of-range selectedIndex throws
                // out of handleAction.
                strThumbUrll = AppState.templateDetails.getTemplateData().getFieldDetail().get(fieldIndex).getSimilarGarvoTecDetail().get(activity.selectedIndex).getThumbPath();

                // NoImageReq and type-2 fields recompute the name from the thumb path. Other
                // fields keep the name left by the last successful upload.
                if (strThumbUrll.contains("NoImageReq") || fieldDetail.getGarvotecTypeID() == 2) {
                    if (strThumbUrll.contains("NoImageReq")) {
                        activity.selectedFileName = "NoImageReq.png";
                    } else {
                        Uri uri = Uri.parse(strThumbUrll);
                        activity.selectedFileName = uri.getLastPathSegment().replace("\"", "");

                    }
                }
                // This tests selectedFileName, so a name already set to NoImageReq.png also takes
                // the drawable path, even when the current thumb is a normal one.
                if (activity.selectedFileName.contains("NoImageReq") || fieldDetail.getGarvotecTypeID() == 2) {
                    if (activity.previewView != null) {
                        activity.previewView.setImageDrawable(activity.binding.previewButton.getDrawable());
                    }
                } else {
                    if (activity.previewView != null) {
                        // Other fields decode the saved JPEG from GarvotecSaved by name.
                        // decodeFile returns null when the file is missing, which leaves
                        // previewView empty.
                        File mainPathDirner = new File(activity.getFilesDir(), "GarvotecSaved");
                        if (!mainPathDirner.exists()) {
                            mainPathDirner.mkdir();
                        }
                        String cropPath = mainPathDirner.getAbsolutePath();
                        Bitmap imageBitmap = BitmapFactory.decodeFile(cropPath + File.separator + activity.selectedFileName);
                        activity.previewView.setImageBitmap(imageBitmap);
                    }
                }

                // The value is stored in the same place case 1 chooses; then the fields refresh
                // and the binding closes.
                if (AppState.templateDetails.getTemplateData().getIsEventChangeble()) {
                    fieldDetail.setFilldata(activity.selectedFileName);
                } else {
                    activity.fieldDetails.get(fieldIndex).setFilldata(activity.selectedFileName);
                }
                EditWeddingDatamanualNew.refreshFields(activity);
                activity.binding.dismiss();
                break;

            default:
                 break;
        }
    }
}
