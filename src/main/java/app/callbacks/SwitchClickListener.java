/*
 * The single target field holds either of two activity types. The constructor accepts any
 * Activity, and onClick casts it according to kind.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Religion;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

import app.garvotec.AppState;

/**
 * Kind 0 leaves the religion screen for the main screen. Any other kind changes the background
 * preview of ManualBGRemoverActivity.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Kind 0 needs an Activity_Religion target, and any other kind needs a
     * ManualBGRemoverActivity. A mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public SwitchClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity_Religion) this.target;
                // Sets the same pref_previously_started flag as StartMainClickListener before
                // opening the main screen and closing this one.
                AppState.prefs.setBoolean("pref_previously_started", true);
                activity.startActivity(new Intent(activity, Hamsavahini_MainActivity_HH.class));
                activity.finish();
                return;
            }
            default:
                ((ManualBGRemoverActivity) this.target).backgroundPreview.setBackgroundResource(R.drawable.remover_background_dark);
                return;
        }
    }
}
