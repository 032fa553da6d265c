/*
 * Reports every MediaPlayer error as handled by returning true, so the player does not go on to
 * call its completion listener for that error.
 */
package app.callbacks;

import android.media.MediaPlayer;

public class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {

    public MediaPlayerErrorListener(VideoListAdapter holder) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
