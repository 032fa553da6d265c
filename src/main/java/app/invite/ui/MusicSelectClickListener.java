/*
 * Picks a song and returns it to the activity that started the music selection screen. It stores
 * the song's local file path in AppState and pauses the preview player. It then puts the song's
 * name and id on the activity's intent, sets that intent as an OK result and finishes the
 * activity.
 */
package app.invite.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MusicSelectionActivity_HH;

public class MusicSelectClickListener implements View.OnClickListener{

    public final MusicAdapter adapter;
    public final int position;

    public MusicSelectClickListener(MusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // guessFileName takes the last segment of the song's link, so a link ending in song.mp3
        // gives song.mp3. That name is appended straight to musicDirectory, with no separator
        // added.
        String fileName = URLUtil.guessFileName(adapter.musics.get(position).getMusicFilePath(), null, null);
        AppState.selectedMusicPath = AppState.musicDirectory + fileName;
        adapter.player.pause();

        String intentData = adapter.musics.get(position).getMusicName();
        String intentMusicId = adapter.musics.get(position).getMusicId().toString();

        // the adapter is the activity's own subclass, which reaches back to the activity
        Hamsavahini_MusicSelectionActivity_HH.MusicListLoader.LoadCallback.SongListAdapter songAdapter =
                (Hamsavahini_MusicSelectionActivity_HH.MusicListLoader.LoadCallback.SongListAdapter) adapter;
        // The activity's own launching intent is reused as the result data. The extras music and
        // musicid carry the name and the id as strings.
        Intent intent = songAdapter.innerOwner.outerOwner.activity.getIntent();
        intent.putExtra("music", intentData);
        intent.putExtra("musicid", intentMusicId);
        // setResult comes before finish, so the starting activity receives RESULT_OK with these
        // extras.
        songAdapter.innerOwner.outerOwner.activity.setResult(Activity.RESULT_OK, intent);
        songAdapter.innerOwner.outerOwner.activity.finish();
    }
}
