/*
 * Runnable posted to the UI thread that reloads the preview animation from the parent of the
 * callback's images folder.
 */
package app.callbacks;

public class SaveBgRunnable implements Runnable {
    public final BgDownloadCallback callback;

    public SaveBgRunnable(BgDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.listener.video.loadAnimation(true, callback.file.getParentFile(), false);
    }
}
