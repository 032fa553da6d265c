package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.d1_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.GarvotecEcardApiProvider;
import app.garvotec.AppState;
import app.dialogs.ImageOptionsDialog;
import reporting.ErrorReporter;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;
import com.FenroVel.EViteMaker.models.ApiResponse;
import com.FenroVel.EViteMaker.models.Caricaturedetails.GarvoTecImageDetail;
import com.FenroVel.EViteMaker.models.Caricaturedetails.CaricaturedetailsJson;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.razorpay.h1_2;
import com.razorpay.n0_2;

import executor.CallbackExecutors;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import target.ImageTarget;
import transition.ImageTransition;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * This is the poster editor screen. It also handles sticker and text touch events, and it runs the
 * garvotec flow, where retakes are locked behind rewarded ads or a wait.
 */
public class Tatparaya_CreatePosterActivity_TT extends Tatparaya_BaseActivity_TT implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        Tatparaya_GetSnapListenerData_TT, Tatparaya_OnSetImageSticker_TT,
        Tatparaya_StickerView_TT.TouchEventListener, Tatparaya_AutofitTextRel_TT.TouchEventListener, h1_2, n0_2 {

    /**
     * This is replaced every time Gocaricature runs, and the callbacks always use the current
     * instance.
     */
    public ImageOptionsDialog exitDialog;
    /**
     * True only between an earned reward and the next ad dismissal.
     */
    public boolean isvideowatched = false;

    /**
     * Receives the chosen result in option 5 and supplies the filter index for option 6.
     */
    public Tatparaya_StickerView_TT changebitmap;

    /**
     * Passed to the garvotec screen as a string extra.
     */
    public int templateId;
    private CustomAdapter mcustomAdapter;

    /**
     * Opens the garvotec dialog for one template slot. Option 1 checks the selections and
     * uploads them, option 5 applies the preview to changebitmap, and option 6 opens the
     * garvotec screen. A fromwhere value of 2 requests HD output. Earlier saved results are
     * removed first.
     */
    private void Gocaricature(CaricaturedetailsJson caricaturedetailsJson, int position,Bitmap mainimage,int fromwhere) {
        File directory = new File(getFilesDir(), "GarvotecSaved");
        if (directory.exists()) {
            // A failed delete is only logged, so old files may stay in the folder and be listed
            // later.
            boolean isDeleted = deleteDirectory(directory);
            if (!isDeleted) {
                Log.e("DeleteError", "Failed to delete directory");
            }
        } else {
            Log.e("NotFound", "Directory doesn't exist");
        }
        exitDialog = new ImageOptionsDialog(this,position);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait it take time...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(2131231573, null));
        exitDialog.listener = new ImageOptionsDialog.OptionListener() {
            @Override
            public void createListName(int option) {
                if (option == 1) {
                    boolean allPass=true;
                    // Every image slot must be selected. The first unselected slot stops the check
                    // and names its hint, and nothing is uploaded.
                    for (GarvoTecImageDetail garvoTecImageDetail:caricaturedetailsJson.getGarvoTecImageDetail()) {
                        if (!garvoTecImageDetail.isIsselected()){
                            allPass=false;
                            Toast.makeText(getApplicationContext(),"Plz Select "+garvoTecImageDetail.getGarvoTecHintName()+" Image",Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                    if (allPass){
                        progressDialog.setMessage("Please wait it take time...");
                        progressDialog.show();

                        // Form field names start at Input1 and follow the order of
                        // getGarvoTecImageDetail, so with three images the fields are Input1,
                        // Input2 and Input3. Each file is named after its short name plus .jpg.
                        int photoIndex=1;
                                ArrayList<MultipartBody.Part> carimages = new ArrayList<>();
                                for (GarvoTecImageDetail garvoTecImageDetail:caricaturedetailsJson.getGarvoTecImageDetail()){
                                    File filesend = new File(createOrGetDirectory(), garvoTecImageDetail.getShortName()+".jpg");
                                    // OkHttp reads the file only when the request body is written,
                                    // so the file has to exist when the upload runs, not just when
                                    // the part is built.
                                    RequestBody keyPart = RequestBody.create(MediaType.parse("multipart/form-data"), filesend);
                                    MultipartBody.Part carimage = MultipartBody.Part.createFormData("Input"+photoIndex, filesend.getName(), keyPart);
                                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                    carimages.add(carimage);
                                    photoIndex++;
                                }

                        // This is the retake path. It is attached again on every option 1 run, and
                        // each time it replaces the earlier click listener.
                        exitDialog.galleryOption.setOnClickListener(view -> {
                            progressDialog.setMessage("Loading Ads Please Wait...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            final AdRequest adRequest = new AdRequest.Builder().build();
                            RewardedAd.load(Tatparaya_CreatePosterActivity_TT.this, getString(2131951690), adRequest, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(),"No Ad Available For Use Retake Please wait for "+AppState.templateDetails.getTemplateData().getReTakeWaitTime()+" Second for Unlock..",Toast.LENGTH_LONG).show();
                                    // If no ad loads, retake unlocks after getReTakeWaitTime
                                    // seconds. A wait time of 20 gives a 20000 ms delay. Handler()
                                    // posts on the looper of the thread that calls it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                    exitDialog.galleryOption.setVisibility(View.GONE);
                                                    exitDialog.cameraOption.setEnabled(true);
                                                    enableTouchEvents(exitDialog.recyclerView);
                                                    exitDialog.recyclerView.setAlpha(1.0f);
                                                }
                                            });
                                        }
                                    }, AppState.templateDetails.getTemplateData().getReTakeWaitTime()*1000);
                                }
                                @Override
                                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                    progressDialog.dismiss();
                                    // The content callback is set before show() so that dismissal
                                    // and show failure are both seen.
                                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // isvideowatched is set only by onUserEarnedReward. It
                                            // is reset after unlocking, so every retake needs a
                                            // new earned reward. If the ad is closed early, the
                                            // controls stay locked and only a message is shown.
                                            if (isvideowatched){
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                        exitDialog.galleryOption.setVisibility(View.GONE);
                                                        exitDialog.cameraOption.setEnabled(true);
                                                        enableTouchEvents(exitDialog.recyclerView);
                                                        exitDialog.recyclerView.setAlpha(1.0f);
                                                    }
                                                });
                                                isvideowatched = false;
                                            }else {
                                                d1_2.f(Tatparaya_CreatePosterActivity_TT.this,"Watch Full Ad For More Retake..",Toast.LENGTH_LONG);
                                            }
                                            // Called when fullscreen content is dismissed.
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            // A failed ad show unlocks after the same wait as a
                                            // failed ad load.
                                            Toast.makeText(getApplicationContext(),"No Ad Available For Use Retake Please wait for "+AppState.templateDetails.getTemplateData().getReTakeWaitTime()+" Second for Unlock..",Toast.LENGTH_LONG).show();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                            exitDialog.galleryOption.setVisibility(View.GONE);
                                                            exitDialog.cameraOption.setEnabled(true);
                                                            enableTouchEvents(exitDialog.recyclerView);
                                                            exitDialog.recyclerView.setAlpha(1.0f);
                                                        }
                                                    });
                                                }
                                            }, AppState.templateDetails.getTemplateData().getReTakeWaitTime()*1000);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                        }

                                        @Override
                                        public void onAdClicked() {
                                            // Called when ad is clicked.
                                        }

                                        @Override
                                        public void onAdImpression() {
                                            // Called when an impression is recorded for an ad.
                                        }
                                    });
                                    rewardedAd.show(Tatparaya_CreatePosterActivity_TT.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            isvideowatched = true;
                                        }
                                    });
                                }
                            });
                        });
                        try {
                            // The position index is used on both getSimilarGarvoTecDetail and
                            // getGarvoTecImageDetail, so both lists need an entry there. If one
                            // doesn't, the exception is caught below and only the progress dialog
                            // is dismissed.
                            String comvalue = caricaturedetailsJson.getSimilarGarvoTecDetail().get(position).getThumbPath();
                            int garvoTecId = caricaturedetailsJson.getGarvoTecImageDetail().get(position).getGarvoTecID();
                            Uri uri = Uri.parse(comvalue);
                            // The filename is the last path segment with double quotes removed.
                            // For example, a path ending in /abc"1".jpg gives abc1.jpg.
                            String filename = uri.getLastPathSegment().replace("\"", "");
                            // hdoption is true only when fromwhere is 2.
                            boolean hdoption = false;
                            if (fromwhere == 2){
                                hdoption = true;
                            }
                            // The call takes exactly ten optional parts. Missing slots are sent as
                            // null, and images after the tenth are not sent. The file extension
                            // always comes from the first similar entry, whatever position was
                            // chosen.
                            GarvotecEcardApiProvider.createGarvotecEcardApi().garvotecInv3(garvoTecId,filename,carimages.size()>0?carimages.get(0):null,carimages.size()>1?carimages.get(1):null,carimages.size()>2?carimages.get(2):null,carimages.size()>3?carimages.get(3):null,carimages.size()>4?carimages.get(4):null,carimages.size()>5?carimages.get(5):null,carimages.size()>6?carimages.get(6):null,carimages.size()>7?carimages.get(7):null,carimages.size()>8?carimages.get(8):null,carimages.size()>9?carimages.get(9):null,hdoption,true,AppState.dashBoardData.getDashBoardData().getUserID(),caricaturedetailsJson.getSimilarGarvoTecDetail().get(0).getFileExtentionType()).enqueue(new Callback<ApiResponse>() {
                                @Override
                                public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            int retVal = response.body().getRetVal();
                                            String retMsg = response.body().getRetMsg();
                                            String outputUrl = response.body().getOutputUrl();
                                            // Only a retVal of 1 counts as success. Any other
                                            // value shows an error and reports retVal, retMsg and
                                            // outputUrl.
                                            if (retVal==1) {
                                                // The folder is created again here because
                                                // Gocaricature deletes it each time the dialog
                                                // opens.
                                                File createFolder = new File(getFilesDir(), "GarvotecSaved");
                                                if (!createFolder.exists()) {
                                                    createFolder.mkdir();
                                                }
                                                com.bumptech.glide.h_2<Bitmap> bitmapTransitionOptions = com.bumptech.glide.b_2.g(getApplicationContext())
                                                        .b().P(outputUrl);
                                                // onLoadCleared only dismisses the progress dialog
                                                // and leaves the controls as they are.
                                                bitmapTransitionOptions.J(new ImageTarget<Bitmap>() {
                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable drawable) {
                                                        progressDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                                                        // On success, the list is made half transparent and
                                                        // stops taking touches, and the generate button is
                                                        // disabled until the timer ends.
                                                        exitDialog.resultIcon.setVisibility(View.VISIBLE);
                                                        progressDialog.dismiss();
                                                        exitDialog.cameraOption.setEnabled(false);
                                                        disableTouchEvents(exitDialog.recyclerView);
                                                        exitDialog.recyclerView.setAlpha(0.5f);
                                                        String comvalue = outputUrl;
                                                        Uri uri = Uri.parse(comvalue);
                                                        String filename = uri.getLastPathSegment().replace("\"", "");
                                                        exitDialog.titleView.setVisibility(View.VISIBLE);
                                                        // A one-element array lets the anonymous timer
                                                        // change the counter. It starts at 15 to match 15000
                                                        // ms with 1000 ms ticks, so the text counts down
                                                        // from 15.
                                                        final int[] r = {15};
                                                        CountDownTimer countDownTimer= new CountDownTimer(15000, 1000) {
                                                            @Override
                                                            public void onFinish() {
                                                                // When the retry window ends, the camera option is
                                                                // shown again and the gallery (retake) option is
                                                                // hidden. This is the same state the ad unlock paths
                                                                // restore.
                                                                exitDialog.cameraOption.setVisibility(View.VISIBLE);
                                                                exitDialog.galleryOption.setVisibility(View.GONE);
                                                                exitDialog.cameraOption.setEnabled(true);
                                                                enableTouchEvents(exitDialog.recyclerView);
                                                                exitDialog.recyclerView.setAlpha(1.0f);
                                                                exitDialog.titleView.setVisibility(View.GONE);
                                                            }


                                                            @Override
                                                            public void onTick(long millisUntilFinished) {
                                                                exitDialog.titleView.setText("You can Retry After: " + r[0] + " Seconds");
                                                                r[0]--;
                                                            }
                                                        }.start();
                                                        // The result is saved under the last segment of the
                                                        // output URL as JPEG at quality 100. A write failure
                                                        // is only printed, and the preview is updated
                                                        // anyway.
                                                        File file = new File(createFolder, filename);
                                                        try {
                                                            FileOutputStream outputStream = new FileOutputStream(file);
                                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                                            outputStream.close();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        // Get the list of image file paths from the directory
                                                        if (createFolder.exists() && createFolder.isDirectory()) {
                                                            File[] files = createFolder.listFiles();

                                                            if (files != null && files.length > 0) {
                                                                // Store the absolute paths of image files in an array list
                                                                ArrayList<String> imagePaths = new ArrayList<>();
                                                                for (File files1 : files) {
                                                                    if (files1.isFile() && isImageFile(files1.getName())) {
                                                                        imagePaths.add(files1.getAbsolutePath());
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The preview now holds the generated result, and
                                                        // option 5 will apply this bitmap.
                                                        exitDialog.previewOption.setImageBitmap(bitmap);
                                                    }
                                                }, null, bitmapTransitionOptions, CallbackExecutors.DEFAULT);
                                            } else {
                                                progressDialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "Something went wrong Please try after sometime", Toast.LENGTH_LONG).show();
                                                ErrorReporter.getInstance().log("Something went wrong Please try again retVal " + retVal + " retMsg " + retMsg + " outputUrl " + outputUrl);
                                            }
                                        } catch (Exception e) {
                                            progressDialog.dismiss();
                                            ErrorReporter.getInstance().log("Something went wrong Please try again Catch " + e.getMessage());
                                            Toast.makeText(getApplicationContext(), "Something went wrong Please try again Catch " + e.getMessage(), Toast.LENGTH_LONG).show();

                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A non-success HTTP status is treated the same way as a
                                        // network failure.
                                        progressDialog.dismiss();
                                        d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                                    progressDialog.dismiss();
                                    d1_2.f(Tatparaya_CreatePosterActivity_TT.this, "Error in Image Upload Please reupload", Toast.LENGTH_LONG);
                                }
                            });
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                } else if (option == 5) {
                    // The preview drawable has to be a BitmapDrawable. It holds either mainimage
                    // or the last generated result.
                    Bitmap bitmap = ((BitmapDrawable) exitDialog.previewOption.getDrawable()).getBitmap();
                    changebitmap.setMainImageBitmap(bitmap);
                    exitDialog.dismiss();
                }else if (option == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The template id and filter index are sent as strings. The result
                            // comes back under request code 878761.
                            Intent i = new Intent(Tatparaya_CreatePosterActivity_TT.this, Tatparaya_GarvotecActivity_TT.class);
                            i.putExtra("data", getApplicationContext().getPackageName());
                            i.putExtra("templateId", "" + templateId);
                            i.putExtra("filterindex", "" + changebitmap.getFilterIndex());
                            startActivityForResult(i, 878761);
                            exitDialog.dismiss();
                        }
                    });
                }
            }
        };
        LinearLayoutManager mhorizontalmanager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager mverticalmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The dialog is shown and then filled in. Its listener was already set above, so the
        // options respond from the first tap.
        exitDialog.show();
        exitDialog.previewOption.setImageBitmap(mainimage);
        exitDialog.recyclerView.setLayoutManager(mverticalmanager);
        // The adapter uses the same detail list whose isIsselected flags control the upload.
        mcustomAdapter = new CustomAdapter(this, caricaturedetailsJson.getGarvoTecImageDetail());
        exitDialog.recyclerView.setAdapter(mcustomAdapter);
        exitDialog.recyclerView.setVisibility(View.VISIBLE);
        // The window size is set after show() so the dialog fills the width and wraps its height.
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
