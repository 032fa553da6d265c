/*
 * Runnable that puts a Lottie drawable into the activity's lottieView, leaves the view INVISIBLE
 * and starts the animation.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

import com.airbnb.lottie.LottieDrawable;

public class ShowImageTask implements Runnable {
    public final FullscreenActivityVideo video;
    public final LottieDrawable drawable;

    public ShowImageTask(FullscreenActivityVideo video, LottieDrawable drawable) {
        this.video = video;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        this.video.lottieView.setImageDrawable(this.drawable);
        // The animation starts while the view is hidden, and nothing in this task makes it
        // visible.
        this.video.lottieView.setVisibility(View.INVISIBLE);
        this.drawable.playAnimation();
    }
}
