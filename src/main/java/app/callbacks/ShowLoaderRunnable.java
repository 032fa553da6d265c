/*
 * Runnable run on the UI thread that hides the video screen's loading bar, reached through the
 * callback's adapter and listener.
 */
package app.callbacks;

import android.view.View;

public class ShowLoaderRunnable implements Runnable {
    public final BgDownloadCallback callback;

    public ShowLoaderRunnable(BgDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.listener.video.loadingBar.setVisibility(View.GONE);
    }
}
