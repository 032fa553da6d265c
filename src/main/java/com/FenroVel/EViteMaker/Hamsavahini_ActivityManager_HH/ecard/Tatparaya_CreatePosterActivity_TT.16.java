package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.fragment.app.d1_2;
import app.api.MainApiProvider;
import api.ProgressRequestBody;
import app.api.UploadApiProvider;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.RequestModel.ReqInsertUserCreationEcard;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.razorpay.h1_2;
import com.razorpay.n0_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Poster editor screen. saveBitmap exports the composed poster and registers it with the server.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT,
        Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    public SeekBar seek;

    /**
     * Holds the result of the last compress call.
     */
    private boolean checkMemory;

    public SeekBar seekBlur;
    public CircularProgressBar circularProgressBar;
    /**
     * Set to the unwatermarked image's save path after a successful insert, and stored with the
     * local template.
     */
    public String tempPath = "";

    /**
     * Row id of the local template row, and 0 until saveBitmap inserts one.
     */
    public long databaseentryvalue = 0;
    /**
     * An empty value marks a new creation. Only then does saveBitmap add a local template row.
     */
    public String imgname = "";

    /**
     * This id is stored in the local template first and then replaced by the parsed postId1.
     */
    public int postId;  //templateID
    public String filename;
    public String userVideoReqID;

    public Handler progressBarHandler = new Handler();
    public String frameName = "";
    /**
     * Becomes true once a poster file has been written.
     */
    public boolean isUpdated = false;

    public String overlayName = "";
    /**
     * Stored as a string in the local template row.
     */
    public int seekValue = 90;
    public String ratio, profile, hex;
    /**
     * Chooses between the single-upload and the two-upload path in saveBitmap.
     */
    private boolean isPurchasedimage = false;
    /**
     * Parsed as an int for the server's TemplateID and for the local template ids.
     */
    public String postId1;

    /**
     * Static, so other classes can reach the current editor, its unwatermarked bitmap and its
     * sticker layout. saveBitmap reads all three from here.
     */
    public static Tatparaya_CreatePosterActivity_TT Tatparaya_activity;
    private Bitmap bitmap;
    public static Bitmap Tatparaya_withoutWatermark;
    public static RelativeLayout Tatparaya_stickerLayout;

    /**
     * Saves the composed poster to Download/<app_name>/, then uploads it and records the e-card on
     * the server. If the image was purchased, only the unwatermarked bitmap is uploaded. Otherwise
     * the watermarked render goes first, then the unwatermarked copy. After a successful insert
     * the user is sent to the main screen on its download row.
     */
    public void saveBitmap(boolean shareVisibility) {
        if (isPurchasedimage) {
            // Touch on the whole window stays blocked until one of the upload or insert callbacks
            // clears this flag. Any new exit path from the flow must clear it as well.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Download" +
                    File.separator + getApplicationContext().getResources().getString(com.karumi.dexter.R.string.app_name) + File.separator);

            // mkdirs runs only when the folder is missing. If it cannot be created, nothing is
            // saved or uploaded.
            if (file.exists() || file.mkdirs()) {
                // Names are Photo_<millis> with .png when sharing and .jpg otherwise. Two saves in
                // the same millisecond would reuse a name.
                String file_name = "Photo_" + System.currentTimeMillis();

                if (shareVisibility) {
                    file_name = file_name + ".png";
                } else {
                    file_name = file_name + ".jpg";
                }
                // The field keeps the local path of the last saved file.
                filename = file.getPath() + File.separator + file_name;
                File f = new File(filename);
                if (!f.exists()) {
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                FileOutputStream outstr = null;
                try {
                    outstr = new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // In the purchased path the unwatermarked bitmap replaces the field. It must be
                // non-null here, and bitmap keeps this value after the method returns.
                if (isPurchasedimage) {
                    bitmap = Tatparaya_withoutWatermark;
                }

                // Same size and config as the source, so the copy is pixel-for-pixel with no
                // scaling.
                Bitmap b1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

                Canvas canvas = new Canvas(b1);
                // The white fill flattens transparent areas onto white in the saved file.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);

                // The file is always PNG-encoded, and the .png or .jpg extension only follows
                // shareVisibility. PNG ignores the quality argument. checkMemory is false if
                // encoding failed.
                checkMemory = b1.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                // b1 is not used after compress, so its pixel memory is freed at once.
                b1.recycle();

                try {
                    outstr.flush();
                    outstr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isUpdated = true;
                // The scan makes the new file visible to gallery apps. The callback only logs the
                // result.
                MediaScannerConnection.scanFile(Tatparaya_CreatePosterActivity_TT.this, new String[]{f.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });

                circularProgressBar.setVisibility(View.VISIBLE);
                try {
                    if (f.exists()) {
                        circularProgressBar.setVisibility(View.VISIBLE);
                        ProgressRequestBody fileBody1 = new ProgressRequestBody(f, "image", new ProgressRequestBody.UploadListener() {
                            public void onError(String msg) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                circularProgressBar.setVisibility(View.GONE);
                                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void onProgressUpdate(final int percentage) {
                                // Progress is posted through progressBarHandler. It was created
                                // when the activity was built, so the view update runs on that
                                // thread.
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        circularProgressBar.setProgress(percentage);
                                    }
                                });
                            }

                            // Nothing happens here. The flow continues from the upload API's
                            // onResponse.
                            @Override
                            public void onSuccess(String msg) {
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }
                        });

                        // The multipart part is named "filename" and carries the local file's
                        // name. The second body sends the same name as text.
                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("filename", f.getName(), fileBody1);
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), f.getName());

                        try {
                            UploadApiProvider.createUploadApi().usersImagesUp(body1, requestFile1).enqueue(new Callback<String>() {
                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    circularProgressBar.setVisibility(View.GONE);
                                    d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                            "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                                }

                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            // This local filename is the name the server returned,
                                            // and it hides the field holding the local path. It is
                                            // sent as both ImagePath and PurImagePath.
                                            final String filename = response.body().toString();
                                            String getAllSeletedData = "";
                                            // ratio must look like "w:h". For "16:9", b[0]=16 >
                                            // b[1]=9 gives DimID 1; "9:16" and "1:1" give 2.
                                            // Non-numeric parts give -1. Without a colon, b[1]
                                            // throws and the outer catch ends the flow before any
                                            // insert.
                                            String[] b = ratio.split(":");
                                            StringBuilder getdata = new StringBuilder("");

                                            // Builds ALLFieldDetail as "id^^text~~" for each text
                                            // sticker, for example "12^^Hello~~7^^Party~~".
                                            // Stickers with element id 0 and views that are not
                                            // text stickers are skipped. An empty layout yields
                                            // "".
                                            int count = Tatparaya_stickerLayout.getChildCount();
                                            for (int i = 0; i < count; i++) {
                                                View v = Tatparaya_stickerLayout.getChildAt(i);
                                                if (v instanceof Tatparaya_AutofitTextRel_TT) {
                                                    Tatparaya_AutofitTextRel_TT text_editor = (Tatparaya_AutofitTextRel_TT) v;
                                                    if (text_editor.getElementid() != 0) {
                                                        getdata.append(text_editor.getElementid()).append("^^").append(text_editor.getText()).append("~~");
                                                    }

                                                }

                                            }
                                            getAllSeletedData = getdata.toString();

                                            // A missing request id is sent as 0. Any other
                                            // non-numeric value becomes -1 below.
                                            if (userVideoReqID == null) {
                                                userVideoReqID = "0";
                                            }
                                            ReqInsertUserCreationEcard req = new ReqInsertUserCreationEcard();
                                            try {
                                                // A user id that does not parse as an int is sent as
                                                // -1 rather than aborting the insert.
                                                req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                            } catch (NumberFormatException e) {
                                                req.setUserID(-1);
                                            }
                                            try {
                                                // String.valueOf(null) gives "null", which fails to
                                                // parse. So a missing postId1 is sent as template id
                                                // -1, as is any non-numeric value.
                                                req.setTemplateID(Integer.parseInt(String.valueOf(postId1)));
                                            } catch (NumberFormatException e) {
                                                req.setTemplateID(-1);
                                            }
                                            try {
                                                req.setTypeID(0);
                                            } catch (NumberFormatException e) {
                                                req.setTypeID(0);
                                            }

                                            req.setImagePath(filename);
                                            try {
                                                req.setDimID(Integer.parseInt((Integer.parseInt(b[0]) > Integer.parseInt(b[1])) ? "1" : "2"));
                                            } catch (NumberFormatException e) {
                                                req.setDimID(-1);
                                            }
                                            req.setPurImagePath(filename);
                                            req.setALLFieldDetail(getAllSeletedData);
                                            try {
                                                // PaymentStatusID is 1 for a purchased image and 0
                                                // otherwise.
                                                req.setPaymentStatusID(Integer.parseInt((isPurchasedimage) ? "1" : "0"));
                                            } catch (NumberFormatException e) {
                                                req.setTotalPages(-1);
                                            }
                                            try {
                                                req.setTotalPages(1);
                                            } catch (NumberFormatException e) {
                                                req.setTotalPages(-1);
                                            }
                                            try {
                                                req.setUserVideoReqID(Integer.parseInt(userVideoReqID));
                                            } catch (NumberFormatException e) {
                                                req.setUserVideoReqID(-1);
                                            }
                                            MainApiProvider.createMainApi().insertUserCreationEcard(req).enqueue(new Callback<DashBoardData>() {
                                                @Override
                                                public void onFailure(Call<DashBoardData> call, Throwable t) {
                                                    // Window and view changes are posted to the main
                                                    // thread here.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                            circularProgressBar.setVisibility(View.GONE);

                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onResponse(Call<DashBoardData> call, Response<DashBoardData> response) {
                                                    if (response.isSuccessful()) {
                                                        DashBoardData loginModal = response.body();
                                                        // The insert counts as done only when the HTTP call
                                                        // succeeds, RetVal is at least 1 and RetMsg is
                                                        // non-null. Every other outcome shows the same retry
                                                        // message.
                                                        if (loginModal.getRetVal() >= 1) {
                                                            if (response.body().getRetMsg() != null) {
                                                                Intent intent = new Intent(Tatparaya_CreatePosterActivity_TT.this, Hamsavahini_MainActivity_HH.class);
                                                                intent.putExtra("selectedrow", "download");
                                                                intent.putExtra("from", "ecard");
                                                                AppState.mediaType = "ecard";
                                                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect
                                                                // together with FLAG_ACTIVITY_NEW_TASK. Together
                                                                // they drop this editor from the back stack, so Back
                                                                // cannot return to it.
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                // Clears the shared e-card state before leaving, so
                                                                // the main screen does not reopen this draft.
                                                                AppState.ecardData = null;
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                                Tatparaya_CreatePosterActivity_TT.this.finish();
                                                            } else {
                                                                d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                                                        "Someting went wrong Please try again", Toast.LENGTH_LONG);
                                                            }

                                                        } else {
                                                            d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                                                    "Someting went wrong Please try again", Toast.LENGTH_LONG);
                                                        }
                                                    } else {
                                                        d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                                                "Someting went wrong Please try again", Toast.LENGTH_LONG);
                                                    }
                                                    // Runs after every outcome, including success after
                                                    // finish(), so touch is restored and the spinner
                                                    // hidden either way.
                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                    circularProgressBar.setVisibility(View.GONE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                                "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } catch (Exception er) {
                }

            }
        } else {
            // Not-purchased path: the watermarked render and an unwatermarked copy are both
            // uploaded before the insert.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator + getApplicationContext().getResources().getString(com.karumi.dexter.R.string.app_name)
                    + File.separator);

            if (file.exists() || file.mkdirs()) {
                String file_name = "Photo_"
                        + System.currentTimeMillis();

                if (shareVisibility) file_name = file_name + ".png";
                else {
                    file_name = file_name + ".jpg";
                }
                filename = file.getPath() + File.separator + file_name;
                File f = new File(filename);
                if (!f.exists()) {
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                FileOutputStream outstr = null;
                try {
                    outstr = new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (isPurchasedimage) {
                    bitmap = Tatparaya_withoutWatermark;
                }


                // As in the purchased path, the copy matches the source's size and config.
                Bitmap b1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());


                // The unwatermarked image is saved separately and uploaded after the watermarked one
                String withoutwatermark = Tatparaya_AllConstants_TT.saveBitmapObject1(Tatparaya_withoutWatermark);


                Canvas canvas = new Canvas(b1);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);

                checkMemory = b1.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                b1.recycle();

                try {
                    outstr.flush();
                    outstr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isUpdated = true;
                MediaScannerConnection.scanFile(Tatparaya_CreatePosterActivity_TT.this, new String[]{f.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });


                circularProgressBar.setVisibility(View.VISIBLE);
                try {
                    if (f.exists()) {
                        circularProgressBar.setVisibility(View.VISIBLE);
                        ProgressRequestBody fileBody1 = new ProgressRequestBody(f, "image", new ProgressRequestBody.UploadListener() {
                            public void onError(String msg) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                circularProgressBar.setVisibility(View.GONE);
                                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void onProgressUpdate(final int percentage) {
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        circularProgressBar.setProgress(percentage);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(String msg) {
                                progressBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }
                        });

                        MultipartBody.Part body1 = MultipartBody.Part.createFormData("filename", f.getName(), fileBody1);
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), f.getName());

                        UploadApiProvider.createUploadApi().usersImagesUp(body1, requestFile1).enqueue(new Callback<String>() {
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                circularProgressBar.setVisibility(View.GONE);
                                d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                        "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    // These are final locals so the nested callbacks can capture
                                    // them. Inside these callbacks, filename means the server's
                                    // reply and hides the local path field. If building the second
                                    // upload fails, the return skips it and the insert.
                                    final String filename;
                                    final MultipartBody.Part body2;
                                    final RequestBody requestFile2;
                                    try {
                                        filename = response.body().toString();
                                        // withoutwatermark is the path that saveBitmapObject1
                                        // returned before the watermarked render was drawn.
                                        File f1 = new File(withoutwatermark);
                                        ProgressRequestBody fileBody2 = new ProgressRequestBody(f1, "image", new ProgressRequestBody.UploadListener() {
                                            public void onError(String msg) {
                                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                circularProgressBar.setVisibility(View.GONE);
                                                d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                                            }

                                            @Override
                                            public void onProgressUpdate(final int percentage) {
                                                progressBarHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        circularProgressBar.setProgress(percentage);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSuccess(String msg) {
                                                progressBarHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                    }
                                                });
                                            }
                                        });

                                        body2 = MultipartBody.Part.createFormData("filename", f1.getName(), fileBody2);
                                        requestFile2 = RequestBody.create(MediaType.parse("image/png"), f1.getName());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    try {
                                        // The second upload sends the unwatermarked copy. The
                                        // e-card is recorded only after both uploads succeed.
                                        UploadApiProvider.createUploadApi().usersImagesUp(body2, requestFile2).enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {
                                                if (response.isSuccessful()) {
                                                    try {
                                                        // The second upload's reply is only checked for
                                                        // null. A null body throws here, the empty catch
                                                        // below swallows it, and no e-card insert happens.
                                                        Objects.requireNonNull(response.body());

                                                        Log.d("Alex filename", filename + " " + AppState.deviceId + " " + postId1);
                                                        String getAllSeletedData = "";
                                                        String[] b = ratio.split(":");
                                                        StringBuilder getdata = new StringBuilder("");

                                                        // Same field encoding as the purchased path:
                                                        // "id^^text~~" per text sticker with a non-zero
                                                        // element id, in child order.
                                                        int count = Tatparaya_stickerLayout.getChildCount();
                                                        for (int i = 0; i < count; i++) {
                                                            View v = Tatparaya_stickerLayout.getChildAt(i);
                                                            if (v instanceof Tatparaya_AutofitTextRel_TT) {
                                                                Tatparaya_AutofitTextRel_TT text_editor = (Tatparaya_AutofitTextRel_TT) v;
                                                                if (text_editor.getElementid() != 0) {
                                                                    getdata.append(text_editor.getElementid()).append("^^").append(text_editor.getText()).append("~~");
                                                                }

                                                            }

                                                        }
                                                        getAllSeletedData = getdata.toString();

                                                        if (userVideoReqID == null) {
                                                            userVideoReqID = "0";
                                                        }
                                                        ReqInsertUserCreationEcard req = new ReqInsertUserCreationEcard();
                                                        try {
                                                            req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                                                        } catch (NumberFormatException e) {
                                                            req.setUserID(-1);
                                                        }
                                                        try {
                                                            req.setTemplateID(Integer.parseInt(String.valueOf(postId1)));
                                                        } catch (NumberFormatException e) {
                                                            req.setTemplateID(-1);
                                                        }
                                                        try {
                                                            req.setTypeID(0);
                                                        } catch (NumberFormatException e) {
                                                            req.setTypeID(-1);
                                                        }

                                                        // Both ImagePath and PurImagePath get the server
                                                        // name of the first, watermarked upload. The name
                                                        // returned for the unwatermarked upload is never
                                                        // stored.
                                                        req.setImagePath(filename);
                                                        try {
                                                            req.setDimID(Integer.parseInt((Integer.parseInt(b[0]) > Integer.parseInt(b[1])) ? "1" : "2"));
                                                        } catch (NumberFormatException e) {
                                                            req.setDimID(-1);
                                                        }
                                                        req.setPurImagePath(filename);
                                                        req.setALLFieldDetail(getAllSeletedData);
                                                        try {
                                                            req.setPaymentStatusID(Integer.parseInt((isPurchasedimage) ? "1" : "0"));
                                                        } catch (NumberFormatException e) {
                                                            req.setPaymentStatusID(-1);
                                                        }
                                                        try {
                                                            req.setTotalPages(1);
                                                        } catch (NumberFormatException e) {
                                                            req.setTotalPages(-1);
                                                        }
                                                        try {
                                                            req.setUserVideoReqID(Integer.parseInt(userVideoReqID));
                                                        } catch (NumberFormatException e) {
                                                            req.setUserVideoReqID(-1);
                                                        }

                                                        MainApiProvider.createMainApi().insertUserCreationEcard(req).enqueue(new Callback<DashBoardData>() {
                                                            @Override
                                                            public void onFailure(Call<DashBoardData> call, Throwable t) {

                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                        circularProgressBar.setVisibility(View.GONE);

                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onResponse(Call<DashBoardData> call, Response<DashBoardData> response) {
                                                                if (response.isSuccessful()) {
                                                                    DashBoardData loginModal = response.body();
                                                                    if (loginModal.getRetVal() >= 1) {
                                                                        if (response.body().getRetMsg() != null) {
                                                                            try {
                                                                                // After a successful insert, the unwatermarked image
                                                                                // is written again for the local template. The
                                                                                // thumbnail is taken from bitmap, which here is the
                                                                                // watermarked render.
                                                                                tempPath = Tatparaya_AllConstants_TT.saveBitmapObject1(Tatparaya_withoutWatermark);
                                                                                String thumbPath = Tatparaya_AllConstants_TT.saveBitmapObject(Tatparaya_CreatePosterActivity_TT.Tatparaya_activity, bitmap);
                                                                                Tatparaya_DatabaseHandler_TT userDb = null;
                                                                                // A local template row is written only for a new
                                                                                // creation (imgname empty) whose thumbnail was
                                                                                // saved. When an existing design is edited, nothing
                                                                                // is inserted.
                                                                                if (imgname.equals("") && thumbPath != null) {
                                                                                    Tatparaya_TemplateInfo_TT ims = new Tatparaya_TemplateInfo_TT();
                                                                                    ims.setTHUMB_URI(thumbPath);
                                                                                    ims.setFRAME_NAME(frameName);
                                                                                    ims.setTEMPLATE_IDORIGNAL(postId);
                                                                                    ims.setRATIO(ratio);
                                                                                    ims.setPROFILE_TYPE(profile);
                                                                                    ims.setSEEK_VALUE(String.valueOf(seekValue));
                                                                                    ims.setTYPE("USER");
                                                                                    ims.setTEMP_PATH(tempPath);
                                                                                    ims.setTEMPCOLOR(hex);
                                                                                    ims.setOVERLAY_NAME(overlayName);
                                                                                    ims.setOVERLAY_OPACITY(seek.getProgress());
                                                                                    ims.setOVERLAY_BLUR(seekBlur.getProgress());
                                                                                    ims.setTEMPLATE_TYPEID(Integer.parseInt(postId1));
                                                                                    // This replaces the original id that was set from
                                                                                    // postId above, so the row keeps the parsed postId1.
                                                                                    // A non-numeric postId1 throws here, and the empty
                                                                                    // catch skips the local save.
                                                                                    ims.setTEMPLATE_IDORIGNAL(Integer.parseInt(postId1));
                                                                                    // Stores the server's RetVal as the saved-template
                                                                                    // id, in string form.
                                                                                    ims.setTEMPLATE_SAVESERVERID(loginModal.getRetVal().toString());
                                                                                    userDb = Tatparaya_DatabaseHandler_TT.getDbHandler(getApplicationContext());
                                                                                    // The new row id links the sticker components
                                                                                    // written by saveComponent1 to this template. It
                                                                                    // stays 0 when no row was inserted.
                                                                                    databaseentryvalue = userDb.insertTemplateRow(ims, 1);
                                                                                    saveComponent1(databaseentryvalue, userDb);
                                                                                }

                                                                                // The handler is only opened when a row is inserted,
                                                                                // so it is only closed then.
                                                                                if (userDb != null) userDb.close();
                                                                            } catch (Exception e) {

                                                                            }
                                                                            // Navigation happens even when the local save above
                                                                            // threw, because that catch is empty.
                                                                            Intent intent = new Intent(Tatparaya_CreatePosterActivity_TT.this, Hamsavahini_MainActivity_HH.class);
                                                                            intent.putExtra("selectedrow", "download");
                                                                            intent.putExtra("from", "ecard");
                                                                            AppState.mediaType = "ecard";
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                            AppState.ecardData = null;
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            startActivity(intent);
                                                                            Tatparaya_CreatePosterActivity_TT.this.finish();
                                                                        } else {
                                                                            d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                                                                    "Someting went wrong Please try again", Toast.LENGTH_LONG);
                                                                        }

                                                                    } else {
                                                                        d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                                                                "Someting went wrong Please try again", Toast.LENGTH_LONG);
                                                                    }
                                                                } else {
                                                                    d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                                                            "Someting went wrong Please try again", Toast.LENGTH_LONG);
                                                                }
                                                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                circularProgressBar.setVisibility(View.GONE);
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {

                                            }
                                        });
                                    } catch (Exception e) {
                                    }
                                } else {
                                    d1_2.f(Tatparaya_CreatePosterActivity_TT.this,
                                            "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                                }
                            }
                        });
                    }
                } catch (Exception er) {
                }
            }
        }
    }
}
