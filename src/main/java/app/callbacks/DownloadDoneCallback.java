/*
 * Last download step of the speed-change chain: whatever the result, it posts HideProgressRunnable
 * to the activity's UI thread, reached through three owner links.
 */
package app.callbacks;

import app.garvotec.FileDownloader;

public class DownloadDoneCallback implements FileDownloader.DownloadCallback {
    public final SpeedDownloadCallback owner;
    @Override
    public void onResult(boolean success, String message) {
        this.owner.owner.owner.activity.runOnUiThread(new HideProgressRunnable(this));
    }

    public DownloadDoneCallback(SpeedDownloadCallback downloadCallback) {
        this.owner = downloadCallback;
    }

}
