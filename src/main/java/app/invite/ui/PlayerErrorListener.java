/*
 * Returning true marks every MediaPlayer error as handled, so the player does not go on to call
 * its completion listener.
 */
package app.invite.ui;

import android.media.MediaPlayer;

public class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public PlayerErrorListener(MyCreationAdapter adapter) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
