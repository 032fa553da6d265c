/*
 * Hides the activity's loading spinner, reaching it through callback, adapter and listener; it is
 * posted to the UI thread when a download reports back.
 */
package app.callbacks;

import android.view.View;

public class HideLoaderRunnable implements Runnable {
    public final ImageDownloadCallback callback;

    public HideLoaderRunnable(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.listener.activity.loadingSpinner.setVisibility(View.GONE);
    }
}
