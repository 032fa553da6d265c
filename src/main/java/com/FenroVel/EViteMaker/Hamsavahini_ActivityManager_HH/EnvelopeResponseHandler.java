/*
 * Handles the envelope dashboard reply to the request made in FullscreenActivity.onCreate and
 * starts building the local template. A successful reply with an empty message clears the
 * testdataenvelope folder and copies the creation's images into testdataenvelope/images as
 * img_0.png, img_1.png and so on. It then builds the data.json address from the activity's layout
 * ratio, page count, speed and transition, and starts a download chain that ends in loadTemplate.
 * Single-page creations use the ImagesZipListener chain and all others use the FallbackZipListener
 * chain. Every other outcome posts a task that hides the loading spinner.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.Envelopedesign;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.garvotec.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EnvelopeResponseHandler implements Callback<Envelopedesign> {
    /**
     * Every listener and task further down the chain reads this through handler.activity, so they
     * all act on this one activity instance.
     */
    public final FullscreenActivity activity;
    /**
     * Arrives holding the Layout_ prefix built in onCreate; onResponse appends the file part to
     * this same builder in place.
     */
    public final StringBuilder builder;


    public EnvelopeResponseHandler(FullscreenActivity activity, StringBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onResponse(Call<Envelopedesign> call, Response<Envelopedesign> response) {
        // Shown on every reply. The message and empty tasks below hide it, and on the download
        // path the image listeners at the end of the chain hide it.
        activity.loadingSpinner.setVisibility(View.VISIBLE);
        if (response.isSuccessful()) {

            // Stored before the message check so other code, such as the transition picker, can
            // later read the envelope zip path from it.
            activity.dashBoard = response.body().getDashBoardData();


            // Only an empty return message takes the download path; any other text is shown in a
            // toast.
            if (response.body().getRetMsg().equals("")) {

                // A creation with exactly one page gets transition "Plain" and the
                // ImagesZipListener chain; any other page count gets "Fade" and the
                // FallbackZipListener chain.
                if (activity.myCreation.getTotalPages() == 1) {
                    activity.transitionName = "Plain";
                    // Only the first envelope entry is used, so the list must hold at least one.
                    String envelopeZip = activity.dashBoard.getLandScapeList().getEnvData().get(0).getEnvZipPath();

                    File videoPreviewFragment = activity.getApplicationContext().getFilesDir();
                    File directory = new File(videoPreviewFragment, "testdataenvelope");
                    // Removing the whole folder drops the previous data.json, zip, images and
                    // fonts, so nothing from an earlier template mixes into this one.
                    if (directory.exists()) {
                        activity.deleteRecursively(directory);
                    }
                    List<String> normalPaths = new ArrayList<>();
                    Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(activity.getApplicationContext());
                    // The list order fixes the image numbering: the first template returned
                    // becomes img_0.png.
                    ArrayList<Tatparaya_TemplateInfo_TT> mSelectList = db.getTemplateListcreatidvice("USER", activity.myCreation.getUserVideoReqID(), true);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        for (Tatparaya_TemplateInfo_TT itemSelect : mSelectList) {
                            // A payment status ID of 1 takes each template's TEMP_PATH; any other
                            // value takes its THUMB_URI.
                            if (activity.myCreation.getPaymentStatusID() == 1) {
                                normalPaths.add(itemSelect.getTEMP_PATH());
                            } else {
                                normalPaths.add(itemSelect.getTHUMB_URI());
                            }
                        }
                    }
                    String[] paths2 = normalPaths.toArray(new String[0]);
                    String numImages = paths2.length + "";
                    // For example, layout ratio "9_16", three images, speed "2" and transition
                    // "Plain" append "9_16_Page_3_Speed_2_Transition_Plain.json" after the Layout_
                    // prefix.
                    builder.append(activity.layoutRatio + "_Page_" + numImages + "_Speed_" + activity.speed + "_Transition_" + activity.transitionName + ".json");
                    String jsonUrlForImages = builder.toString();
                    CountDownLatch latch = new CountDownLatch(paths2.length);
                    File zipDest = new File(activity.getFilesDir(), "testdataenvelope/images");
                    if (zipDest.exists()) {
                        activity.deleteRecursively(zipDest);
                    }
                    // mkdirs also recreates testdataenvelope, which was deleted above.
                    zipDest.mkdirs();
                    int count = 0;
                    for (String item : paths2) {
                        // count++ yields 0 first, so the names follow the list order: img_0.png,
                        // img_1.png and so on.
                        String name = "img_" + count++ + ".png";
                        try {
                            File sourceFile = new File(item);
                            File destinationFile = new File(zipDest.getAbsolutePath() + "/" + name);
                            // A failed copy hides the spinner and stops the chain, so no img_N.png is missing.
                            FileDownloader.copyFileFallback(sourceFile, destinationFile);


                        } catch (IOException e) {
                            activity.runOnUiThread(new HideLoadingOnFailureTask(this));
                            return;
                        }
                    }
                    // data.json is saved under testdataenvelope, the folder loadTemplate later
                    // reads. ImagesZipListener receives the envelope zip address and the paths,
                    // and the length of the paths becomes the image count.
                    FileDownloader.downloadFile(activity.getApplicationContext(), jsonUrlForImages, "testdataenvelope", "data.json", new ImagesZipListener(this, envelopeZip, "testdataenvelope", "images.zip", paths2));

                } else {
                    // These are the same steps as the single-page branch; only the transition name
                    // and the listener chain differ.
                    activity.transitionName = "Fade";
                    String envelopeZip = activity.dashBoard.getLandScapeList().getEnvData().get(0).getEnvZipPath();
                    String landScapeVideoPath = activity.myCreation.getHDVideoPath();

                    File videoPreviewFragment = activity.getApplicationContext().getFilesDir();
                    File directory = new File(videoPreviewFragment, "testdataenvelope");
                    if (directory.exists()) {
                        activity.deleteRecursively(directory);
                    }
                    List<String> normalPaths = new ArrayList<>();
                    Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(activity.getApplicationContext());
                    ArrayList<Tatparaya_TemplateInfo_TT> mSelectList = db.getTemplateListcreatidvice("USER", activity.myCreation.getUserVideoReqID(), true);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        for (Tatparaya_TemplateInfo_TT itemSelect : mSelectList) {
                            if (activity.myCreation.getPaymentStatusID() == 1) {
                                normalPaths.add(itemSelect.getTEMP_PATH());
                            } else {
                                normalPaths.add(itemSelect.getTHUMB_URI());
                            }
                        }
                    }
                    String[] paths2 = normalPaths.toArray(new String[0]);
                    String numImages = paths2.length + "";
                    builder.append(activity.layoutRatio + "_Page_" + numImages + "_Speed_" + activity.speed + "_Transition_" + activity.transitionName + ".json");
                    String jsonUrlForImages = builder.toString();
                    CountDownLatch latch = new CountDownLatch(paths2.length);
                    File zipDest = new File(activity.getFilesDir(), "testdataenvelope/images");
                    if (zipDest.exists()) {
                        activity.deleteRecursively(zipDest);
                    }
                    zipDest.mkdirs();
                    int count = 0;
                    for (String item : paths2) {
                        String name = "img_" + count++ + ".png";
                        try {
                            File sourceFile = new File(item);
                            File destinationFile = new File(zipDest.getAbsolutePath() + "/" + name);
                            FileDownloader.copyFileFallback(sourceFile, destinationFile);


                        } catch (IOException e) {
                            activity.runOnUiThread(new HideLoadingOnFailureTask(this));
                            return;
                        }
                    }
                    // FallbackZipListener takes the same arguments as ImagesZipListener; its chain
                    // frames the images without parsing the aspect ratio label.
                    FileDownloader.downloadFile(activity.getApplicationContext(), jsonUrlForImages, "testdataenvelope", "data.json", new FallbackZipListener(this, envelopeZip, "testdataenvelope", "images.zip", paths2));

                }


            } else {


                // The spinner hide is posted to the UI thread, and the toast shows the server's
                // message for the long duration.
                activity.runOnUiThread(new HideLoadingOnRetMsgTask(this));
                Toast.makeText(activity.getApplicationContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();


            }
        } else {

            // An HTTP error reply only hides the spinner, with no message.
            activity.runOnUiThread(new HideLoadingOnEmptyTask(this));


        }
    }

    @Override
    public void onFailure(Call<Envelopedesign> call, Throwable t) {
        // A network or conversion failure likewise only hides the spinner.
        activity.runOnUiThread(new HideLoadingOnFailureTask(this));

    }
}
