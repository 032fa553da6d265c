/*
 * Callback for a first download that is started elsewhere. When that download succeeds, it uses
 * FileDownloader with the same access token to fetch images.zip from testdataenvelope. When the
 * second download reports back, it hides the activity's loading spinner on the UI thread and calls
 * loadTemplate with the folder that contains targetFile. If the first download fails, it hides the
 * spinner and shows a retry toast instead. The activity is reached through
 * adapter.clickListener.activity.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import java.io.File;

import android.widget.Toast;

import app.garvotec.FileDownloader;

// After a successful first download, fetches images.zip and then loads the template on the UI thread.
public class ZipDownloadCallback implements FileDownloader.DownloadCallback {
    public final TemplateGridAdapter adapter;
    public final String accessToken;
    public final File targetFile;

    public ZipDownloadCallback(TemplateGridAdapter adapter, String accessToken, String filesJson, String containerId, File targetFile) {
        this.adapter = adapter;
        this.accessToken = accessToken;
        this.targetFile = targetFile;
    }

    @Override
    public void onResult(boolean success, String message) {
        if (success) {
            // The application context is passed to the downloader instead of the activity itself.
            FileDownloader.downloadFile(
                    this.adapter.clickListener.activity.getApplicationContext(),
                    this.accessToken,
                    "testdataenvelope",
                    "images.zip",
                    new FileDownloader.DownloadCallback() {
                        @Override
                        public void onResult(boolean success, String message) {
                            // runOnUiThread makes the view changes below run on the main thread,
                            // whichever thread delivers this result.
                            ZipDownloadCallback.this.adapter.clickListener.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hides the spinner, then loads from the
                                    // folder that holds targetFile.
                                    ZipDownloadCallback.this.adapter.clickListener.activity.loadingSpinner.setVisibility(android.view.View.GONE);
                                    // getParentFile gives the containing folder; for example, a
                                    // targetFile of files/tpl/data.json gives files/tpl.
                                    ZipDownloadCallback.this.adapter.clickListener.activity.loadTemplate(Boolean.TRUE, ZipDownloadCallback.this.targetFile.getParentFile(), false);
                                }
                            });
                        }
                    });
        } else {
            // The failure path also clears the spinner, so the screen does not stay in its loading
            // state.
            ZipDownloadCallback.this.adapter.clickListener.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ZipDownloadCallback.this.adapter.clickListener.activity.loadingSpinner.setVisibility(android.view.View.GONE);
                    Toast.makeText(ZipDownloadCallback.this.adapter.clickListener.activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
