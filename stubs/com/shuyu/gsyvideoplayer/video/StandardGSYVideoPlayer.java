// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served): a view that plays
// one video address with Android's VideoView, muted when GSYVideoManager says so.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * startPlayLogic makes this view GSYVideoManager's current one and plays the address in a
 * VideoView; looping and mute apply once it is prepared, and release clears current.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView video;
    private final TextView titleView;
    private final ImageView backButton;
    private MediaPlayer mediaPlayer;
    private boolean looping;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        titleView = new TextView(context);
        backButton = new ImageView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(looping);
            applyMute();
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        GSYVideoManager.instance().current = this;
        video.setVideoURI(Uri.parse(url));
        video.start();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Ignored in this stub; GSYVideoPlayer shows this view as the cover before playback.
     */
    public void setThumbImageView(android.view.View view) {
    }

    public void setIsTouchWiget(boolean touch) {
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public void pause() {
        video.pause();
    }

    public void onVideoPause() {
        video.pause();
    }

    public void onVideoResume() {
        video.start();
    }

    public int getCurrentPositionWhenPlaying() {
        return video.getCurrentPosition();
    }

    public void release() {
        video.stopPlayback();
        if (GSYVideoManager.instance().current == this) {
            GSYVideoManager.instance().current = null;
        }
    }

    public void applyMute() {
        if (mediaPlayer != null) {
            float volume = GSYVideoManager.instance().needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
