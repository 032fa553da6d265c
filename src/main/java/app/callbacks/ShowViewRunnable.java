/*
 * When run, makes adContainer on the category-data activity visible. It touches a view, so it has
 * to run on the main thread.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;

public class ShowViewRunnable implements Runnable {
    public final Hamsavahini_CategoeryDataActivity_HH activity;

    public ShowViewRunnable(Hamsavahini_CategoeryDataActivity_HH activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
