/*
 * Download callback for a speed change that posts its outcome to the video screen's UI thread. On
 * success it reloads the preview from the parent of imagesDir. On failure it hides the loading bar
 * and shows a toast.
 */
package app.callbacks;

import android.widget.Toast;

import app.garvotec.FileDownloader;

import java.io.File;

/**
 * Reloads the preview once data.json arrives. On failure the loading bar is hidden and an error
 * is shown.
 */
public class SpeedFileCallback implements FileDownloader.DownloadCallback {
    public final SpeedSelectedListener listener;
    /**
     * Images folder under TestEnvelopevideo, which SpeedSelectedListener fills with page images
     * before starting the download.
     */
    public final File imagesDir;

    public SpeedFileCallback(SpeedSelectedListener listener, File imagesDir) {
        this.listener = listener;
        this.imagesDir = imagesDir;
    }

    @Override
    public void onResult(boolean success, String zipPath) {
        if (success) {
            listener.picker.video.runOnUiThread(new ShowPreviewRunnable(this));
        } else {
            listener.picker.video.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.picker.video.loadingBar.setVisibility(android.view.View.GONE);
                    Toast.makeText(listener.picker.video.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
