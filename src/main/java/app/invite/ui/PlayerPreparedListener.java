package app.invite.ui;

import android.media.MediaPlayer;
import android.view.View;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {


    public final ShortVideoAdapter.ShortVideoHolder holder;

    public PlayerPreparedListener(ShortVideoAdapter adapter, ShortVideoAdapter.ShortVideoHolder holder) {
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
