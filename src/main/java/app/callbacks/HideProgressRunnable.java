/*
 * UI-thread step that ends the speed-change chain by hiding the spinner and loading the template
 * from the testdataenvelope folder, the parent of the images folder.
 */
package app.callbacks;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final DownloadDoneCallback owner;
    @Override
    public void run() {
        this.owner.owner.owner.owner.activity.loadingSpinner.setVisibility(View.GONE);
        this.owner.owner.owner.owner.activity.loadTemplate(Boolean.valueOf(true), this.owner.owner.file.getParentFile(), false);
    }
    public HideProgressRunnable(DownloadDoneCallback downloadDoneCallback) {
        this.owner = downloadDoneCallback;
    }
}
