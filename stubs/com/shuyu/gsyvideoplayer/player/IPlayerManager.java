// Stand-in for GSYVideoPlayer's player manager interface (the library is not served).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    boolean isPlaying();
}
