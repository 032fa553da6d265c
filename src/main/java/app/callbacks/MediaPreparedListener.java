/*
 * Once a holder's video is prepared, starts it looping with the sound muted and hides the holder's
 * progress bar.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoAdapter.VideoHolder controls;
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        this.controls.videoView.start();
        // A volume of 0 on both the left and right channels keeps every preview silent.
        mediaPlayer.setVolume(0.0f, 0.0f);
        this.controls.progressBar.setVisibility(View.GONE);
    }
    public MediaPreparedListener(VideoAdapter adapter, VideoAdapter.VideoHolder videoHolder) {
        this.controls = videoHolder;
    }

}
