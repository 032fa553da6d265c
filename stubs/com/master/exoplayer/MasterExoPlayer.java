// Stand-in for MasterExoPlayer's MasterExoPlayer view (com.master.exoplayer, not served): a frame that
// holds one feed item's video address, its mute setting and its event listener. The feed's autoplay
// helper (app.payment.PaymentHelper) moves its one player view into the frame that is on screen and
// plays the address there.
package com.master.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public class MasterExoPlayer extends FrameLayout {
    private String url;
    private ExoPlayerHelper.PlayerEventListener listener;
    private boolean mute;
    private PlayerView playerView;

    public MasterExoPlayer(Context context) {
        super(context);
    }

    public MasterExoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ExoPlayerHelper.PlayerEventListener getListener() {
        return listener;
    }

    public void setListener(ExoPlayerHelper.PlayerEventListener listener) {
        this.listener = listener;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (playerView != null && playerView.getPlayer() != null) {
            playerView.getPlayer().setVolume(mute ? 0f : 1f);
        }
    }

    /** The player view while this frame holds it, else null. */
    public PlayerView getPlayerView() {
        return playerView;
    }

    /** Called by the autoplay helper as it moves its player view in (a view) or out (null). */
    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }
}
