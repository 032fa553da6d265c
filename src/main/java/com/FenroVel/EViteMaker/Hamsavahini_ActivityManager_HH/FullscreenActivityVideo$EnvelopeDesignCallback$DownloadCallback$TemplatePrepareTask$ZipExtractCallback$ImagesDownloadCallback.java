/*
 * Called when data.json has finished downloading into TestEnvelopevideo. It only posts
 * LottieSetupTask through runOnUiThread, so the view work runs on the main thread.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import java.io.File;

import app.garvotec.FileDownloader;

public class FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback implements FileDownloader.DownloadCallback {
    public final FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback zipCallback;
    /**
     * The images subfolder. The setup task loads the animation from its parent, the folder that
     * holds data.json.
     */
    public final File imagesDir;

    public FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback(FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback zipCallback, File imagesDir) {
        this.zipCallback = zipCallback;
        this.imagesDir = imagesDir;
    }

    @Override
    public void onResult(boolean success, String path) {
        // Posted whatever success and path say, so the setup also runs after a failed download.
        zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.runOnUiThread(new FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$ImagesDownloadCallback$LottieSetupTask(this));
    }
}
