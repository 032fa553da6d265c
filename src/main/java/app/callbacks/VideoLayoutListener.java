/*
 * One-shot layout listener that runs once the Lottie view has been laid out. It stores the view's
 * height in the activity's screenWidth field.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

public class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FullscreenActivityVideo video;

    public VideoLayoutListener(FullscreenActivityVideo video) {
        this.video = video;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first stops later layout passes from running this again.
        video.lottieView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        video.lottieView.getWidth();
        video.screenWidth = video.lottieView.getHeight();
    }
}
