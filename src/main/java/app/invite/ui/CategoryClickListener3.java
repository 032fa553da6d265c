/*
 * Handles a tap on a music category row: moves the adapter's highlight to the tapped position,
 * then makes the music selection activity leave search mode, pause playback and show the chosen
 * category's tracks. The adapter must be that activity's CategoryListAdapter, or the cast throws
 * ClassCastException.
 */
package app.invite.ui;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MusicSelectionActivity_HH;

public
class CategoryClickListener3
implements
    View.OnClickListener
{
    public final MusicCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener3(MusicCategoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        int n = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // The old and new positions are both notified so the previous highlight clears and the new
        // one draws.
        adapter.notifyItemChanged(n);
        adapter.notifyItemChanged(adapter.selectedPosition);
        final int pos = position;
        final Hamsavahini_MusicSelectionActivity_HH.MusicListLoader.LoadCallback.CategoryListAdapter adp2 =
                (Hamsavahini_MusicSelectionActivity_HH.MusicListLoader.LoadCallback.CategoryListAdapter) adapter;
        n = pos;
        Hamsavahini_MusicSelectionActivity_HH mus = adp2.activity;
        // Leaving search mode before the tracks of the chosen category are shown
        if (mus.isSearching) {
            mus.isSearching = false;
            mus.searchView.setQuery("", false);
            mus.searchView.clearFocus();
            mus.searchView.onActionViewCollapsed();
        }

        mus.localAdapter.player.pause();
        mus.isApplied = false;
        mus.selectedIndex = n;
        // n now holds the tapped position, so getMusicRoot must have an entry at that index.
        mus.localAdapter.setMusicList(mus.musicData.getMusicRoot().get(n).getMusicClass());

        mus.localRecycler.setAdapter(mus.localAdapter);
    }
}
