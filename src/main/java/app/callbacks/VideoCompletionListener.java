package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

/**
 * Swaps the finished video for the animation view when playback completes.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FullscreenActivityVideo video;

    public VideoCompletionListener(FullscreenActivityVideo video) {
        this.video = video;
    }

    /**
     * The animation view is shown before the video is hidden, and then its animation plays again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        video.lottieView.setVisibility(View.VISIBLE);
        video.videoView1.setVisibility(View.GONE);
        video.lottieView.playAnimation();
    }
}
