/*
 * Runnable that sets the overlay of Hamsavahini_TiktokViewActivity_HH to VISIBLE, so it must run
 * on the UI thread.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;

public class TiktokShowTask implements Runnable {
    public final Hamsavahini_TiktokViewActivity_HH activity;

    public TiktokShowTask(Hamsavahini_TiktokViewActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.overlay.setVisibility(View.VISIBLE);
    }
}
