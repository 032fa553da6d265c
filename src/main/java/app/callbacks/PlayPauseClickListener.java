/*
 * Toggles the fullscreen video's Lottie animation and its music player together on each click. The
 * activity's animationReady flag serves as the playing state, and music calls are skipped when no
 * player exists.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

public class PlayPauseClickListener implements View.OnClickListener {
    public final FullscreenActivityVideo video;

    public PlayPauseClickListener(FullscreenActivityVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        try {
            video.animationReady = !video.animationReady;

            if (video.animationReady) {
                // While autoPlay is set, the next play also calls playAnimation at speed 1.
                // Clearing autoPlay below means later plays only resume.
                if (video.autoPlay) {
                    video.lottieView.setSpeed(1.0F);
                    video.lottieView.playAnimation();
                }

                video.lottieView.resumeAnimation();

                if (video.musicPlayer != null) {
                    video.musicPlayer.start();
                }

                video.autoPlay = false;
            } else {
                video.lottieView.pauseAnimation();

                if (video.musicPlayer != null) {
                    video.musicPlayer.pause();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
