/*
 * Receives the result of an image download and first hides the spinner. On success, it copies the
 * downloaded file into the target folder under a name ending in the activity's aspect ratio. Only
 * if that copy works does it post ShowEnvelopeRunnable.
 */
package app.callbacks;

import java.io.File;
import java.io.IOException;

import app.garvotec.FileDownloader;

public class ImageDownloadCallback implements FileDownloader.DownloadCallback {
    public final EnvelopeBgAdapter adapter;
    public final File file;

    public ImageDownloadCallback(EnvelopeBgAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onResult(boolean success, String message) {
        adapter.listener.activity.runOnUiThread(new HideLoaderRunnable(this));

        if (success) {
            // The downloaded file's path arrives in message and is copied under this name.
            File targetFile = new File(file, "img_EnvelopeTheme" + adapter.listener.activity.aspectRatio + ".png");
            try {
                FileDownloader.copyFile(new File(message), targetFile);
            } catch (IOException e) {
                // On copy failure the template is not shown
                return;
            }
            // The template loads only when the copy succeeded.
            adapter.listener.activity.runOnUiThread(new ShowEnvelopeRunnable(this));
        }
    }
}
