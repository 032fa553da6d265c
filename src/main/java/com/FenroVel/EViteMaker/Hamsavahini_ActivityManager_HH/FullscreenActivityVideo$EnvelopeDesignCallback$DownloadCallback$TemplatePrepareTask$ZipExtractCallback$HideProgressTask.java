/*
 * Hides the activity's loading bar on the UI thread. ZipExtractCallback posts it first when the
 * images zip download reports back, before any unzipping, so the bar goes away on success and
 * failure alike.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

public class FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$HideProgressTask implements Runnable {
    public final FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback zipCallback;

    public FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback$HideProgressTask(FullscreenActivityVideo$EnvelopeDesignCallback$DownloadCallback$TemplatePrepareTask$ZipExtractCallback zipCallback) {
        this.zipCallback = zipCallback;
    }

    @Override
    public void run() {
        zipCallback.prepareTask.downloadCallback.envelopeCallback.activity.loadingBar.setVisibility(View.GONE);
    }
}
