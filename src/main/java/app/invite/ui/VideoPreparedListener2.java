/*
 * Once the preview video is ready, it is looped and muted by setting both channel volumes to zero.
 * Playback then starts through the holder's VideoView, and the holder's loading bar is hidden.
 */
package app.invite.ui;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoPreparedListener2
        implements MediaPlayer.OnPreparedListener {
    public final PreviewAdapter2.PreviewViewHolder owner;

    public VideoPreparedListener2(PreviewAdapter2.PreviewViewHolder previewViewHolder) {
        owner = previewViewHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0.0f, 0.0f);
        owner.videoView.start();
        owner.loadingBar.setVisibility(View.GONE);
    }
}
