/*
 * Second step of the multi-page download chain. Once data.json arrives, it downloads the envelope
 * zip as images.zip into the same folder and passes it to FallbackImageProcessListener, which
 * reads the folder name and paths back from this object. A failed data.json download ends the
 * chain here.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import app.garvotec.FileDownloader;

public class FallbackZipListener implements FileDownloader.DownloadCallback {
    public final EnvelopeResponseHandler handler;
    public final String zipUrl;
    private final String envelopeDirName;
    public final String[] paths;

    public FallbackZipListener(EnvelopeResponseHandler handler, String zipUrl, String envelopeDirName, String templateName, String[] paths) {
        this.handler = handler;
        this.zipUrl = zipUrl;
        this.envelopeDirName = envelopeDirName;
        this.paths = paths;
    }

    @Override
    public void onResult(boolean success, String filePath) {
        if (success) {
            FileDownloader.downloadFile(handler.activity.getApplicationContext(), zipUrl, envelopeDirName, "images.zip", new FallbackImageProcessListener(this));

        }
    }

    public String getEnvelopeDirName() {
        return envelopeDirName;
    }
}
