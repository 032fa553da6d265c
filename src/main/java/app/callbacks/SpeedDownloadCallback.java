package app.callbacks;

import java.io.File;

import app.garvotec.FileDownloader;

public class SpeedDownloadCallback implements FileDownloader.DownloadCallback {
    public final SpeedChoiceListener owner;
    public final File file;
    public final String envZipPath;
    @Override
    public void onResult(boolean success, String message) {
        // images.zip is fetched only after data.json succeeds. On failure nothing runs, so the
        // spinner set in SpeedChoiceListener stays visible.
        if (success) {
            FileDownloader.downloadFile(this.owner.owner.activity.getApplicationContext(), this.envZipPath, "testdataenvelope", "images.zip", new DownloadDoneCallback(this));
        }
    }
    /**
     * folderName and fileName are not kept. The fixed names at the call above are used instead.
     */
    public SpeedDownloadCallback(SpeedChoiceListener speedChoiceListener, String envZipPath, String folderName, String fileName, File folder) {
        this.owner = speedChoiceListener;
        this.envZipPath = envZipPath;
        this.file = folder;
    }

}
