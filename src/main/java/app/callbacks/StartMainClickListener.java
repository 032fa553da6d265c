package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;

import app.garvotec.AppState;

/**
 * Records that the first-start screen has been passed, then moves to MainActivity.
 */
public final class StartMainClickListener implements View.OnClickListener {
    public final Activity_Language activity;

    public StartMainClickListener(Activity_Language activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // The flag is written before the activity switch.
        AppState.preferences.putBoolean("pref_previously_started", true);
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes this screen, so Back does not return to it.
        activity.finish();
    }
}
