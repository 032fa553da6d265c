/*
 * Player error handler for a preview holder: it hides the holder's loading bar and returns true,
 * telling MediaPlayer the error is handled so no completion callback follows.
 */
package app.invite.ui;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoErrorListener
        implements MediaPlayer.OnErrorListener {
    public final PreviewAdapter2.PreviewViewHolder owner;

    public VideoErrorListener(PreviewAdapter2.PreviewViewHolder previewViewHolder) {
        owner = previewViewHolder;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        owner.loadingBar.setVisibility(View.GONE);
        return true;
    }
}
