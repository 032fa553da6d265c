/*
 * Second step of the envelope preview chain, run on the UI thread after the video download. It
 * fixes the JSON name to one page, speed 2 and the Plain transition, and appends that name to the
 * builder it shares with EnvelopeDesignCallback. It clears and recreates TestEnvelopevideo/images.
 * It saves the first frame of the downloaded video as img_0.png and copies it to
 * img_Envelope0.png. Then it downloads images.zip with ZipExtractCallback, which unzips the
 * archive and fetches the JSON. Frame extraction and file writes all happen on the main thread.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.FenroVel.EViteMaker.models.ecardmodels.EnvDatum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.garvotec.FileDownloader;

public class FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask implements Runnable {
    public final FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback downloadCallback;
    /**
     * Path the downloader reported for TestEnvelopevideo.mp4.
     */
    public final String filePath;

    public FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask(FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback downloadCallback, String videopath) {
        this.downloadCallback = downloadCallback;
        this.filePath = videopath;
    }

    @Override
    public void run() {
        downloadCallback.envelopeCallback.activity.transitionName = "Plain";
        downloadCallback.envelopeCallback.activity.pageCount = "1";

        // Only the first envelope entry is used. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        EnvDatum dt = (EnvDatum) downloadCallback.envelopeCallback.activity.dashBoardData.getLandScapeList().getEnvData().get(0);
        String zipUrl = dt.getEnvZipPath();

        ArrayList<String> attachments = new ArrayList<>();
        Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(downloadCallback.envelopeCallback.activity.getApplicationContext());

        // Page records of this creation. Paid creations (payment status 1) contribute their stored
        // file path, others their thumbnail URI.
        ArrayList<Tatparaya_TemplateInfo_TT> listarray = db.getTemplateListcreatidvice("USER", downloadCallback.envelopeCallback.activity.myCreation.getUserVideoReqID(), true);

        if (listarray != null && listarray.size() > 0) {
            for (Tatparaya_TemplateInfo_TT info : listarray) {
                if (downloadCallback.envelopeCallback.activity.myCreation.getPaymentStatusID() == 1) {
                    attachments.add(info.getTEMP_PATH());  // Path to image
                } else {
                    attachments.add(info.getTHUMB_URI());
                }
            }
        }
        String[] attachmentArray = attachments.toArray(new String[0]);

        downloadCallback.envelopeCallback.activity.pageCount = "1";
        downloadCallback.envelopeCallback.activity.speed = "2";
        // Appends to the shared builder. For layout 16_9 the URL becomes the base followed by
        // 16_9_Page_1_Speed_2_Transition_Plain.json.
        downloadCallback.envelopeCallback.builder.append(downloadCallback.envelopeCallback.activity.layoutRatio + "_Page_" + downloadCallback.envelopeCallback.activity.pageCount + "_Speed_" + downloadCallback.envelopeCallback.activity.speed + "_Transition_" + downloadCallback.envelopeCallback.activity.transitionName + ".json");
        String jsonUrl = downloadCallback.envelopeCallback.builder.toString();
        String folderName = "TestEnvelopevideo";
        int RemainingTasks = attachmentArray.length;
        CountDownLatch latch = new CountDownLatch(RemainingTasks);

        File imagesFolder = new File(downloadCallback.envelopeCallback.activity.getFilesDir(), folderName + "/images");
        if (imagesFolder.exists()) {
            // Deleting first drops images from an earlier run before the new frame and the zip
            // contents are written.
            downloadCallback.envelopeCallback.activity.deleteRecursive(imagesFolder);
        }
        imagesFolder.mkdirs();

        this.downloadCallback.envelopeCallback.activity.getApplicationContext();
        String videoPath = this.filePath;

        // Take the first frame of the downloaded video, if it exists
        File videoFile = new File(videoPath);
        // Stays null when the video file is missing or no frame could be read. In that case
        // nothing is saved.
        Bitmap thumbnail = null;

        if (videoFile.exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoFile.getAbsolutePath());

                // Time 0 with OPTION_CLOSEST asks for the exact first frame rather than the
                // nearest sync frame.
                thumbnail = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            } finally {
                // Release resources
                try {
                    // release declares IOException on newer SDKs. Any failure here is ignored.
                    retriever.release();
                } catch (IOException e) {
                }
            }
        }

        // Save the frame as img_0.png in the images folder
        String savePath = imagesFolder.getAbsolutePath() + "/" + "img_" + 0 + ".png";
        FileOutputStream fos = null;
        try {
            if (thumbnail != null) {
                fos = new FileOutputStream(savePath);
                // Writes JPEG data at quality 100 into the file named .png.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // flush and close run in finally, so the stream is closed even if compress throws.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Copy the frame to the envelope image
        File inputImage = new File(imagesFolder, "img_" + 0 + ".png");

        File envelop = new File(imagesFolder, "img_Envelope0.png");


        try {
            // Any IOException from the copy is ignored, and the zip download still starts.
            FileDownloader.copyFile(inputImage, envelop);

        } catch (IOException e) {

        }

        // jsonUrl travels with the callback, so the JSON is requested only after the zip has been
        // unpacked.
        FileDownloader.DownloadCallback cb = new FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback(this, folderName, jsonUrl, "data.json");
        // The zip URL is the first envelope entry's zip path. The file is saved as images.zip in
        // TestEnvelopevideo.
        FileDownloader.downloadFile(downloadCallback.envelopeCallback.activity.getApplicationContext(), zipUrl, folderName, "images.zip", cb);
    }
}
