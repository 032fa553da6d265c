// Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served): it knows the player view
// that plays now and whether it is muted.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public StandardGSYVideoPlayer current;
    public boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (current != null) {
            current.applyMute();
        }
    }

    /** Pauses the video that plays now. */
    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public IPlayerManager getPlayer() {
        StandardGSYVideoPlayer player = current;
        return () -> player != null && player.isPlaying();
    }
}
