/*
 * When a creation's video is prepared, this starts it looping at volume zero and hides the row's
 * progress bar. The adapter argument is not stored.
 */
package app.invite.ui;

import android.media.MediaPlayer;
import android.view.View;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MyCreationAdapter.MyCreationViewHolder holder;

    public VideoPreparedListener(MyCreationAdapter adapter, MyCreationAdapter.MyCreationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        holder.videoView.start();
        mp.setVolume(0, 0);
        holder.progressBar.setVisibility(View.GONE);
    }
}
