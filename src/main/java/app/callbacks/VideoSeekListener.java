/*
 * Keeps the video screen's Lottie animation and optional background music in step with a seek bar
 * whose progress is read as a percentage. Touching the bar pauses both, dragging moves both, and
 * releasing resumes both.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;
import com.airbnb.lottie.LottieAnimationView;

public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FullscreenActivityVideo video;

    public VideoSeekListener(FullscreenActivityVideo video) {
        this.video = video;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek, so progress set from code moves neither the animation nor the
        // music.
        if (fromUser) {
            // Map the seek percentage onto the animation's frame range
            LottieAnimationView lottieView = video.lottieView;
            // For example, progress 50 with a max frame of 120 gives frame 60.
            lottieView.setFrame((int) ((progress * lottieView.getMaxFrame()) / 100));
            MediaPlayer musicPlayer = video.musicPlayer;
            if (musicPlayer != null) {
                // The music seeks by the animation's duration in milliseconds; for example, 50% of
                // 4000 ms gives 2000 ms.
                musicPlayer.seekTo((int) (progress * lottieView.getDuration() / 100L));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        video.lottieView.pauseAnimation();
        MediaPlayer musicPlayer = video.musicPlayer;
        if (musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        video.lottieView.resumeAnimation();
        MediaPlayer musicPlayer = video.musicPlayer;
        if (musicPlayer != null) {
            musicPlayer.start();
        }
    }
}
