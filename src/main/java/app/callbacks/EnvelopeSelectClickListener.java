/*
 * On click, shows the spinner and overlay and fills the transition list with an EnvelopeBgAdapter
 * bound to this listener. The adapter and its callbacks reach the activity through that listener.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

public class EnvelopeSelectClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public EnvelopeSelectClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingSpinner.setVisibility(View.VISIBLE);
        activity.overlayPanel.setVisibility(View.VISIBLE);
        activity.dashBoard.getLandScapeList().getEnvData();

        // The spinner shown above is hidden only by HideLoaderRunnable, after a selected image's
        // download reports back.
        EnvelopeBgAdapter adapter = new EnvelopeBgAdapter(this, activity.getApplicationContext(), activity.dashBoard, true);
        activity.transitionList.setAdapter(adapter);
    }
}
