/*
 * Second step of the speed-change download chain, run when data.json finishes. It keeps the
 * listener that started the chain, the envelope zip URL, and the images folder that
 * HideProgressRunnable later uses.
 */
package app.callbacks;

import java.io.File;

import android.widget.Toast;

import app.garvotec.FileDownloader;

public class SpeedDownloadCallback implements FileDownloader.DownloadCallback {
    public final SpeedChoiceListener owner;
    public final File file;
    public final String envZipPath;
    @Override
    public void onResult(boolean success, String message) {
        // images.zip is fetched only after data.json succeeds. On failure the spinner set in
        // SpeedChoiceListener is hidden and an error is shown.
        if (success) {
            // The zip goes into the same testdataenvelope folder as data.json, and
            // DownloadDoneCallback carries on from there.
            FileDownloader.downloadFile(this.owner.owner.activity.getApplicationContext(), this.envZipPath, "testdataenvelope", "images.zip", new DownloadDoneCallback(this));
        } else {
            // Posted to the UI thread because this branch changes a view and shows a toast.
            SpeedDownloadCallback.this.owner.owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SpeedDownloadCallback.this.owner.owner.activity.loadingSpinner.setVisibility(android.view.View.GONE);
                    Toast.makeText(SpeedDownloadCallback.this.owner.owner.activity.getApplicationContext(), "Something went wrong Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    public SpeedDownloadCallback(SpeedChoiceListener speedChoiceListener, String envZipPath, String folderName, String fileName, File folder) {
        this.owner = speedChoiceListener;
        this.envZipPath = envZipPath;
        this.file = folder;
    }

}
