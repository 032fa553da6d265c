/*
 * Handles the images.zip download. It hides the loading bar, then on success unzips the archive
 * into TestEnvelopevideo/images. After that it requests the layout JSON, saved as data.json in
 * TestEnvelopevideo, with ImagesDownloadCallback as the next step. jsonUrl is the URL that the
 * prepare task built.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import java.io.File;
import java.io.IOException;

import app.garvotec.FileDownloader;
import app.garvotec.ZipUtils;

public class FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback implements FileDownloader.DownloadCallback {
    public final FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask prepareTask;
    public final String jsonUrl;

    public FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback(FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask prepareTask, String folderName, String jsonUrl, String fileName) {
        this.prepareTask = prepareTask;
        this.jsonUrl = jsonUrl;
    }

    @Override
    public void onResult(boolean success, String path) {
        // Posted before the success check, so the bar is hidden even when the zip download failed.
        prepareTask.downloadCallback.envelopeCallback.activity.runOnUiThread(new FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$HideProgressTask(this));
        if (success) {
            File imagesFolder = new File(prepareTask.downloadCallback.envelopeCallback.activity.getApplicationContext().getFilesDir(), "TestEnvelopevideo/images");
            if (!imagesFolder.exists()) {
                // mkdir creates only the last level, so this relies on TestEnvelopevideo having
                // been created earlier in the chain.
                imagesFolder.mkdir();
            }
            File unzipFolder = new File(prepareTask.downloadCallback.envelopeCallback.activity.getApplicationContext().getFilesDir(), "TestEnvelopevideo");
            try {
                // Extracted entries land next to the img_0.png and img_Envelope0.png that the
                // prepare task wrote.
                ZipUtils.unzip(path, imagesFolder.getAbsolutePath());
                FileDownloader.DownloadCallback cb = new FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback(this, imagesFolder);


                FileDownloader.downloadFile(prepareTask.downloadCallback.envelopeCallback.activity.getApplicationContext(), jsonUrl, "TestEnvelopevideo", "data.json", cb);
            } catch (IOException e) {
                // An unzip failure is only logged. data.json is then never requested, so the setup
                // task does not run.
                e.printStackTrace();
            }
        }
    }
}
