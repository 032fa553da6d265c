/*
 * Once a category video is prepared, this starts it looping and silent and hides the row's loading
 * bar. The adapter argument is not kept.
 */
package app.invite.ui;

import android.media.MediaPlayer;
import android.view.View;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {


    public final CategoryVideoAdapter.CategoryViewHolder holder;

    public PlayerPreparedListener(CategoryVideoAdapter adapter, CategoryVideoAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        holder.videoView.start();
        mp.setVolume(0, 0);
        holder.loadingBar.setVisibility(View.GONE);
    }
}
