package app.callbacks;

import app.garvotec.FileDownloader;

import java.io.File;

/**
 * Reloads the preview once data.json arrives. On failure nothing is done.
 */
public class SpeedFileCallback implements FileDownloader.DownloadCallback {
    public final SpeedSelectedListener listener;
    public final File imagesDir;

    public SpeedFileCallback(SpeedSelectedListener listener, File imagesDir) {
        this.listener = listener;
        this.imagesDir = imagesDir;
    }

    @Override
    public void onResult(boolean success, String zipPath) {
        if (success) {
            listener.picker.video.runOnUiThread(new ShowPreviewRunnable(this));
        }
    }
}
