/*
 * Runnable posted once data.json has downloaded. It reloads the preview animation from the folder
 * above the callback's images directory.
 */
package app.callbacks;

public class ShowPreviewRunnable implements Runnable {
    public final SpeedFileCallback callback;

    public ShowPreviewRunnable(SpeedFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.picker.video.loadAnimation(true, callback.imagesDir.getParentFile(), false);
    }
}
