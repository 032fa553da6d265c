/*
 * Runnable that puts a Lottie drawable on the given activity's animationView, hides that view, and
 * starts the drawable's animation. It changes views, so it has to run on the main thread.
 */
package app.callbacks;

import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

public class  ImageDisplayTask implements Runnable {
    public final FullscreenActivity activity;
    public final LottieDrawable drawable;
    public ImageDisplayTask(FullscreenActivity activity, LottieDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        activity.animationView.setImageDrawable(drawable);
        activity.animationView.setVisibility(View.INVISIBLE);
        drawable.playAnimation();
    }
}
