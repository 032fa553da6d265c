/*
 * Writes a shared preference flag, launches Hamsavahini_MainActivity_HH and finishes the current
 * Activity_Language, in that order.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

import app.garvotec.AppState;

/**
 * Records that the first-start screen has been passed, then moves to the main screen.
 */
public final class StartMainClickListener implements View.OnClickListener {
    public final Activity_Language activity;

    public StartMainClickListener(Activity_Language activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // The flag is written before startActivity, so it is stored even if the launch fails.
        AppState.prefs.setBoolean("pref_previously_started", true);
        activity.startActivity(new Intent(activity, Hamsavahini_MainActivity_HH.class));
        // finish removes this screen from the back stack, so Back from the main screen does not
        // return here.
        activity.finish();
    }
}
