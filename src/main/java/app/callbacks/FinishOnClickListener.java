package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Language;

public final class FinishOnClickListener implements View.OnClickListener {
    public final Activity_Language activity;

    public FinishOnClickListener(final Activity_Language activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
