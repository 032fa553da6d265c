/*
 * Reports upload progress for the edit activity. Each callback posts its view change to the
 * activity's uiHandler, so the progress bar and progress layout are changed on the thread that
 * handler serves, not on the caller's thread.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import api.ProgressRequestBody;

public class EditProgressListener implements ProgressRequestBody.UploadListener {

    public final EditWeddingDatamanualNew activity;

    public EditProgressListener(EditWeddingDatamanualNew ewdn) {
        this.activity = ewdn;
    }

    @Override
    public void onProgressUpdate(int progress) {
        activity.uiHandler.post(() -> {
            activity.progressBar.setProgress(progress);
        });
    }
    @Override
    public void onSuccess(String response) {
        activity.uiHandler.post(() -> {
            activity.progressBar.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.GONE);
        });
    }
}
