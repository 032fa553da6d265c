package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;

/**
 * Click handler shared by several screens. kind decides how target is cast, so the target's type
 * must match the kind.
 */
public final class SwitchClickListener2 implements View.OnClickListener {

    public final Object target;

    public SwitchClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case START_MAIN_SCREEN:
                Activity activity = ((MainActivity) target);
                int startPosition = MainActivity.startPosition;
                // Throws on a null activity before the preference is written.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppState.prefs.setBoolean("pref_previously_started", true);
                activity.startActivity(new Intent(activity, Hamsavahini_MainActivity_HH.class));
                // finish() keeps Back from returning to this screen.
                activity.finish();
                break;

        }
    }

    public final int kind;

    private static final int START_MAIN_SCREEN = 0;
}
