/*
 * Turns a tap on a song row into a choice: the song is either rejected as too short or sent to the
 * trim screen. The tap first stops any preview playback. The song's fields are then read back
 * through the listener, which is cast to SongPickListener, from its owner's section adapter. That
 * listener must therefore be a SongPickListener whose section holds an adapter listing the same
 * songs at the same positions.
 */
package app.music;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.DurationErrorTask;
import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.Narayani_Trim_NN;
import com.FenroVel.EViteMaker.Narayani_AddMusicSection_NN.SongPickListener;

import app.garvotec.AppState;

import java.util.concurrent.TimeUnit;

public class SelectClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public SelectClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Releases the shared player and clears the playing flag before the screen changes, so no
        // preview keeps running behind the trim screen.
        this.adapter.stopPlayback();
        SongAdapter.SongAdapterListener songAdapterListener = this.adapter.listener;
        int i = this.position;
        SongPickListener songPickListener = (SongPickListener) songAdapterListener;
        String data = songPickListener.listOwner.section.songAdapter.songs.get(i).getData();
        String name = songPickListener.listOwner.section.songAdapter.songs.get(i).getName();
        // Duration is stored as a millisecond string and truncated to whole seconds; for example
        // "25900" becomes 25, which is rejected when the template needs 30 seconds, while an equal
        // length passes.
        if (TimeUnit.MILLISECONDS.toSeconds((long) Integer.parseInt(songPickListener.listOwner.section.songAdapter.songs.get(i).getDuration())) < AppState.templateDetails.getTemplateData().getDuration().intValue()) {
            songPickListener.listOwner.section.runOnUiThread(new DurationErrorTask(songPickListener));
            return;
        }
        Intent intent = new Intent(songPickListener.listOwner.section, Narayani_Trim_NN.class);
        intent.putExtra("name", name);
        intent.putExtra("title", songPickListener.listOwner.section.songAdapter.songs.get(i).getTitle());
        intent.putExtra("data", data);
        intent.putExtra("duration", songPickListener.listOwner.section.songAdapter.songs.get(i).getDuration());
        intent.putExtra("artist", songPickListener.listOwner.section.songAdapter.songs.get(i).getArtist());
        intent.putExtra("album", songPickListener.listOwner.section.songAdapter.songs.get(i).getAlbumid());
        // The trim result comes back to the section under request code 455, so that code must
        // match what the section checks in its result handling.
        songPickListener.listOwner.section.startActivityForResult(intent, 455);
    }
}
