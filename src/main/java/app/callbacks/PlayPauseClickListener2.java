/*
 * Each click toggles the fullscreen animation and its music between playing and paused, and
 * isAnimationReady records which state is current.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

public class PlayPauseClickListener2 implements View.OnClickListener {

    public final FullscreenActivity activity;

    public PlayPauseClickListener2(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isAnimationReady = !activity.isAnimationReady;
        if (activity.isAnimationReady) {
            // When autoPlay is set, the animation starts from the beginning at normal speed. The
            // flag is cleared afterwards, so later clicks only resume playback.
            if (activity.autoPlay) {
                activity.animationView
                        .setSpeed(1.0f);
                activity.animationView.playAnimation();
            }
            activity.animationView.resumeAnimation();
            // musicPlayer may be null, in which case only the animation is toggled.
            if (activity.musicPlayer != null) {
                activity.musicPlayer.start();
            }
            activity.autoPlay = false;
        } else {
            activity.animationView.pauseAnimation();
            if (activity.musicPlayer != null) {
                activity.musicPlayer.pause();
            }
        }
    }
}
