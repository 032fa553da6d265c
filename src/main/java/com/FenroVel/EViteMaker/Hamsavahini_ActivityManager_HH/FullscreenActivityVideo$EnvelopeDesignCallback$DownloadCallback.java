/*
 * Receives the result of the video download. It posts a TemplatePrepareTask with the reported path
 * to the UI thread, whatever the success flag says.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import app.garvotec.FileDownloader;

public class FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback implements FileDownloader.DownloadCallback {
    public final FullscreenActivityVideo$EnvelopeDesignCallback envelopeCallback;

    public FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback(FullscreenActivityVideo$EnvelopeDesignCallback envelopeCallback) {
        this.envelopeCallback = envelopeCallback;

    }

    @Override
    public void onResult(boolean success, String path) {
        // The prepare task touches files and views, so it goes through runOnUiThread.
        envelopeCallback.activity.runOnUiThread(new FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask(this, path));
    }
}
