/*
 * Error listener for MediaPlayer. Because every error counts as handled, the player does not go on
 * to call its OnCompletionListener after an error.
 */
package app.invite.ui;

import android.media.MediaPlayer;

public class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public MediaErrorListener(CategoryVideoAdapter categoryVideoAdapter) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Reports every error as handled
        return true;
    }
}
