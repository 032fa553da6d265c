/*
 * Toggles a song in or out of the favorites of the music selection screen that owns the adapter.
 * On click it reaches the activity through the adapter's owner chain and ends any active search.
 * It then flips the song's id in favoriteIds and its entry in selectedSongs together, saves the id
 * list to preferences and refreshes the list.
 */
package app.invite.ui;

import android.view.View;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MusicSelectionActivity_HH;
import com.FenroVel.EViteMaker.models.MusicData.MusicClas;

public class MusicFavoriteClickListener implements View.OnClickListener{

    public final MusicAdapter adapter;
    public final int position;

    public MusicFavoriteClickListener(MusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The song is looked up by the position given when the listener was built, not by the
        // row's current position.
        MusicClas item = adapter.musics.get(position);

        // the adapter is the activity's own subclass, which reaches back to the activity
        Hamsavahini_MusicSelectionActivity_HH.MusicListLoader.LoadCallback.SongListAdapter songAdapter =
                (Hamsavahini_MusicSelectionActivity_HH.MusicListLoader.LoadCallback.SongListAdapter) adapter;
        Hamsavahini_MusicSelectionActivity_HH activity = songAdapter.innerOwner.outerOwner.activity;

        // Clearing the query without submitting it (false), dropping focus and collapsing the
        // action view ends search mode before the list is redrawn below.
        if (activity.isSearching) {
            activity.isSearching = false;

            activity.searchView.setQuery("", false);
            songAdapter.innerOwner.outerOwner.activity.searchView.clearFocus();
            songAdapter.innerOwner.outerOwner.activity.searchView.onActionViewCollapsed();
        }
        // Ids are kept as strings, so the numeric id is converted for the lookup and for each add
        // or remove. Both collections change in the same branch, which keeps them in step.
        if (songAdapter.innerOwner.outerOwner.activity.favoriteIds.contains(item.getMusicId().toString())) {


            songAdapter.innerOwner.outerOwner.activity.favoriteIds.remove(item.getMusicId().toString());
            songAdapter.innerOwner.outerOwner.activity.selectedSongs.remove(item);
        } else {

            songAdapter.innerOwner.outerOwner.activity.favoriteIds.add(item.getMusicId().toString());

            songAdapter.innerOwner.outerOwner.activity.selectedSongs.add(item);
        }
        // The full id list is written under the favmusic key after every toggle, so the saved
        // favorites match what is in memory.
        AppState.prefs.setStringList("favmusic", songAdapter.innerOwner.outerOwner.activity.favoriteIds);
        Hamsavahini_MusicSelectionActivity_HH activity1 = songAdapter.innerOwner.outerOwner.activity;

        // When isApplied is set, every row is rebound; otherwise only the clicked row is redrawn.
        if (activity1.isApplied) {
            activity1.localAdapter.notifyDataSetChanged();

        } else {
            activity1.localAdapter.notifyItemChanged(position);


        }
    }
}
