/*
 * Autoplays video in a RecyclerView with one shared PlayerView and player. The constructor builds
 * the player and forwards its events to the listener of the frame that is playing now.
 * setRecyclerView makes playVisible run after the first layout, on each layout change and whenever
 * a scroll comes to rest. playVisible finds the row that shows the most above the threshold, and
 * play moves the single player view into that row's MasterExoPlayer frame and starts its address.
 * The fields current, currentUrl and started are shared by play and the player listener.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.master.exoplayer.ExoPlayerHelper;
import com.master.exoplayer.MasterExoPlayer;

/**
 * The feed's video autoplay helper that AppState.paymentClient holds (MasterExoPlayer's RecyclerView
 * helper, whose library is not served): one player view and player, moved into the MasterExoPlayer
 * frame of the row that shows most, which then plays its address. Arguments: the id the player view
 * takes, autoplay on or off, the share of a row that must show before it plays, a mute strategy,
 * the default mute, whether the controller shows, a thumbnail delay and how many times a video plays
 * (Integer.MAX_VALUE: endless).
 */
public class PaymentHelper {
    public final PlayerView playerView;
    public final ExoPlayerHelper exoPlayerHelper;
    private final boolean autoPlay;
    /**
     * The smallest fraction of a row's height that has to be on screen, from 0 to 1, before that
     * row can play.
     */
    private final float playStrategy;
    private RecyclerView recyclerView;
    private MasterExoPlayer current;
    private String currentUrl;
    /**
     * Makes onStart fire only once for each media item, because READY is reached again after every
     * buffering pause.
     */
    private boolean started;

    public PaymentHelper(Context context, int id, boolean autoPlay, float playStrategy, int muteStrategy,
                         boolean defaultMute, boolean useController, long thumbHideDelay, int loop) {
        this.autoPlay = autoPlay;
        this.playStrategy = playStrategy;
        playerView = new PlayerView(context);
        playerView.setId(id);
        playerView.setUseController(useController);
        exoPlayerHelper = new ExoPlayerHelper(context, playerView, false, useController, 0);
        Player player = exoPlayerHelper.getPlayer();
        // A loop above 1 repeats the video with no end; 1 or less plays it once.
        player.setRepeatMode(loop > 1 ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        // Only the starting volume; play sets the volume again from each frame's own mute flag.
        player.setVolume(defaultMute ? 0f : 1f);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Events reach only the frame that is playing now; before the first play current
                // is null and events are dropped.
                ExoPlayerHelper.PlayerEventListener listener = current == null ? null : current.getListener();
                if (listener == null) {
                    return;
                }
                if (state == Player.STATE_BUFFERING) {
                    listener.onBufferingChanged(true);
                } else if (state == Player.STATE_READY) {
                    listener.onBufferingChanged(false);
                    if (!started) {
                        started = true;
                        listener.onStart();
                    }
                } else if (state == Player.STATE_ENDED) {
                    listener.onVideoEnded();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (current != null && current.getListener() != null) {
                    current.getListener().onPlayingChanged(isPlaying);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Only ExoPlaybackException errors are passed on; other playback errors are
                // ignored.
                if (current != null && current.getListener() != null && error instanceof ExoPlaybackException) {
                    current.getListener().onError((ExoPlaybackException) error);
                }
            }
        });
    }

    /** The player pauses, resumes and stops with this activity. */
    public void setActivity(Activity activity) {
        // An activity that is not a LifecycleOwner gets no automatic pause, resume or stop.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(exoPlayerHelper);
        }
    }

    /** Plays the row that shows most once the list is laid out and each time a scroll settles. */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible();
                }
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> playVisible());
        // Posting runs the check after the first layout pass, when rows have a real height.
        recyclerView.post(this::playVisible);
    }

    private void playVisible() {
        // A height of 0 means the list is not laid out yet, so nothing can be measured.
        if (!autoPlay || recyclerView == null || recyclerView.getHeight() == 0) {
            return;
        }
        MasterExoPlayer best = null;
        // Starting from the threshold means only a row above it can win.
        float bestShare = playStrategy;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            MasterExoPlayer frame = findFrame(row);
            if (frame == null || row.getHeight() == 0) {
                continue;
            }
            // Example: list height 1000, a row from -200 to 300 shows 300 - 0 = 300 of 500, share
            // 0.6; a row from 800 to 1300 shows 1000 - 800 = 200, share 0.4. With a threshold of
            // 0.5 the first row wins.
            int shown = Math.min(row.getBottom(), recyclerView.getHeight()) - Math.max(row.getTop(), 0);
            float share = shown / (float) row.getHeight();
            // The second clause lets a row exactly at a nonzero threshold win while nothing else
            // has. After that, a tie keeps the earlier, higher row.
            if (share > bestShare || (best == null && share == bestShare && share > 0)) {
                best = frame;
                bestShare = share;
            }
        }
        // Does not restart the same frame with the same address. A recycled frame bound to a new
        // address does restart; String.valueOf turns a null address into "null" so the comparison
        // still works.
        if (best != null && (best != current || !String.valueOf(best.getUrl()).equals(currentUrl))) {
            play(best);
        }
    }

    /**
     * Searches depth first and returns the first frame found in the row.
     */
    private static MasterExoPlayer findFrame(View view) {
        if (view instanceof MasterExoPlayer) {
            return (MasterExoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MasterExoPlayer found = findFrame(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void play(MasterExoPlayer frame) {
        Player player = exoPlayerHelper.getPlayer();
        if (current != null) {
            current.setPlayerView(null);
            // onStop is sent only when playback moves to another frame, not when the same frame
            // gets a new address.
            if (current != frame && current.getListener() != null) {
                current.getListener().onStop();
            }
        }
        // A view can have only one parent, so addView below would throw if the player view were
        // still attached to the old frame.
        if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        current = frame;
        currentUrl = String.valueOf(frame.getUrl());
        // Reset so the next READY state fires onStart for this item.
        started = false;
        frame.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.setPlayerView(playerView);
        player.setVolume(frame.isMute() ? 0f : 1f);
        player.setMediaItem(MediaItem.fromUri(currentUrl));
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
