/*
 * Reports every MediaPlayer error as handled, so no completion callback follows; the adapter
 * argument goes unused.
 */
package app.invite.ui;

import android.media.MediaPlayer;

public class MediaErrorListener2
implements MediaPlayer.OnErrorListener {

    public MediaErrorListener2(TemplateCategoryAdapter parent)
    {
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
    {
        return true;
    }
}
