package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Religion;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

/**
 * Kind 0 closes the religion screen. Kind 1 changes the preview background.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity_Religion) this.target;
                activity.finish();
                return;
            }
            case 1:
                ((ManualBGRemoverActivity) this.target).backgroundPreview.setBackgroundResource((int) 2131231557);
                return;
        }
    }
}
