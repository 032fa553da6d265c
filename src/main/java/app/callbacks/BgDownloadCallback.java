/*
 * Handles the end of a background image download. It first hides the video screen's loading bar.
 * On success it copies the downloaded file into the images folder as the theme image. On either
 * outcome it reloads the preview from that folder's parent. All UI work is posted with
 * runOnUiThread.
 */
package app.callbacks;

import app.garvotec.FileDownloader;

import java.io.File;
import java.io.IOException;

public class BgDownloadCallback implements FileDownloader.DownloadCallback {
    public final BgImageAdapter adapter;
    public final File file;

    public BgDownloadCallback(BgImageAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onResult(boolean success, String zipPath) {
        adapter.listener.video.runOnUiThread(new ShowLoaderRunnable(this));
        if (success) {
            File imageFile = new File(file, "img_EnvelopeTheme" + adapter.listener.video.ratioName + ".png");
            try {
                // An IOException from the copy is dropped, so the preview reload below still runs.
                FileDownloader.copyFile(new File(zipPath), imageFile);
            } catch (IOException ignored) {
            }
            adapter.listener.video.runOnUiThread(new SaveBgRunnable(this));
        } else {
            adapter.listener.video.runOnUiThread(new SaveBgRunnable2(this));
        }
    }
}
