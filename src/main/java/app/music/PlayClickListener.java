/*
 * Lets a song row's play button toggle or switch playback on the single MediaPlayer its
 * SongAdapter owns. A click on the row already flagged as playing only pauses or resumes that
 * player. Any other row releases the old player, builds a new one from the song's data URI and
 * moves the playing flag to that row. The adapter then redraws so the play and pause icons follow.
 * Any exception thrown while doing this is swallowed, so a failed click leaves the list as it was
 * at that point.
 */
package app.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Modal_NN.Songs;

public class PlayClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public PlayClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            int i = this.position;
            SongAdapter songAdapter = this.adapter;
            // Recorded before anything else so that SongAdapter.stopPlayback can later clear this
            // row's flag, even when creating the player fails below.
            songAdapter.playingPosition = i;
            // The flag rather than the player state picks the branch, so a paused current song
            // still counts as the current song and is resumed rather than reloaded.
            if (((Songs) songAdapter.songs.get(i)).isPlaying()) {
                if (this.adapter.player != null) {
                    if (this.adapter.player.isPlaying()) {
                        this.adapter.player.pause();
                    } else {
                        this.adapter.player.start();
                    }
                }
                this.adapter.notifyItemChanged(this.position);
                return;
            }
            if (this.adapter.player != null) {
                this.adapter.player.release();
            }
            SongAdapter currentAdapter = this.adapter;
            Context context = currentAdapter.context;
            currentAdapter.player = MediaPlayer.create(context, Uri.parse(((Songs) currentAdapter.songs.get(this.position)).getData()));
            // MediaPlayer.create returns null when the source cannot be prepared; every flag is
            // cleared so no row keeps showing a pause icon for a song that never started.
            if (currentAdapter.player == null) {
                for (int index = 0; index < currentAdapter.songs.size(); index++) {
                    ((Songs) currentAdapter.songs.get(index)).setPlaying(false);
                }
                currentAdapter.notifyDataSetChanged();
                Toast.makeText(context, "Unable to play this song", Toast.LENGTH_SHORT).show();
                return;
            }
            // On reaching the end the player is rewound to zero and kept, not released, so a later
            // tap on the same row resumes from the start via the toggle branch above.
            this.adapter.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    PlayClickListener.this.adapter.player.pause();
                    PlayClickListener.this.adapter.player.seekTo(0);
                    PlayClickListener playClickListener = PlayClickListener.this;
                    playClickListener.adapter.notifyItemChanged(playClickListener.position);
                }
            });
            this.adapter.player.start();
            // Clearing every flag before setting this one keeps at most one song marked as
            // playing.
            for (int index = 0; index < this.adapter.songs.size(); index++) {
                ((Songs) this.adapter.songs.get(index)).setPlaying(false);
            }
            ((Songs) this.adapter.songs.get(this.position)).setPlaying(true);
            this.adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }
}
