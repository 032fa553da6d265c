/*
 * Once the media player is prepared, it mutes both channels and then starts the video view, so
 * playback begins muted.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final FullscreenActivityVideo video;

    public VideoPreparedListener(FullscreenActivityVideo video) {
        this.video = video;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0.0f, 0.0f);
        video.videoView1.start();
    }
}
