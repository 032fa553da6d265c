/*
 * Finishes a video export on the UI side. It hides the spinner, opens the share screen with the
 * video's URL, and closes the current activity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Anamaya_ShareVideoActivity_AA;

/**
 * Runnable that hides the loading view and opens the given video in the share activity.
 */
public class OpenVideoTask implements Runnable {
    public final VideoExportTask fragment;
    public final String videoUrl;

    public OpenVideoTask(VideoExportTask fragment, String videoUrl) {
        this.fragment = fragment;
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        this.fragment.activity.loadingSpinner.setVisibility(View.GONE);
        Intent shareIntent = new Intent(this.fragment.activity.getApplicationContext(), Anamaya_ShareVideoActivity_AA.class);
        shareIntent.putExtra("videourl", this.videoUrl);
        // Both extras are strings, and intent keys must match exactly on the receiving side, so
        // isfromdwonload has to be read there with this same spelling.
        shareIntent.putExtra("isfromdwonload", "0");
        this.fragment.activity.startActivity(shareIntent);
        // finish is called after startActivity, so the share screen opens and Back does not return
        // to this activity.
        this.fragment.activity.finish();
    }
}
