package app.callbacks;

import android.view.ViewTreeObserver;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

public class FullscreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FullscreenActivity activity;

    public FullscreenLayoutListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself on the first callback so the height is captured once and
        // later layouts leave frameWidth alone. The view only has a size after layout.
        activity.animationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.animationView.getWidth();
        activity.frameWidth = activity.animationView.getHeight();
    }
}
