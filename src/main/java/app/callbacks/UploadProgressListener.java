/*
 * Relays upload progress to the editing activity's UI. Both callbacks post their work to the
 * activity's contentView, so the views change on the main thread even when the upload reports from
 * another thread. Progress sets the bar's value, and success hides the bar and the progress
 * layout.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;

import api.ProgressRequestBody;

public class UploadProgressListener implements ProgressRequestBody.UploadListener {
    public final EditWeddingDatamanualNew activity;

    public UploadProgressListener(EditWeddingDatamanualNew activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(final int progress){
        activity.contentView.post(new Runnable(){
            @Override
            public void run() {
                activity.progressBar.setProgress(progress);

            }
        });

    }

    @Override
    public void onSuccess(String response) {

        activity.contentView.post(new Runnable() {
            @Override
            public void run() {
                activity.progressBar.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        });
    }


}
