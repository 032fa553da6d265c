/*
 * Loads the envelope template from the parent of the callback's target folder; it is posted to the
 * UI thread after a successful copy.
 */
package app.callbacks;

public class ShowEnvelopeRunnable implements Runnable {
    public final ImageDownloadCallback callback;

    public ShowEnvelopeRunnable(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.listener.activity.loadTemplate(true, callback.file.getParentFile(), false);
    }
}
