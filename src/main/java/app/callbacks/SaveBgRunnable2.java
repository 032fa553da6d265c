/*
 * Failure-path runnable that, like SaveBgRunnable, reloads the preview animation from the parent
 * of the callback's images folder.
 */
package app.callbacks;

public class SaveBgRunnable2 implements Runnable {
    public final BgDownloadCallback callback;

    public SaveBgRunnable2(BgDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.listener.video.loadAnimation(true, callback.file.getParentFile(), false);
    }
}
