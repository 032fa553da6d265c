/*
 * Handles a tap on one row of a MusicAdapter, sharing the adapter's single player and its
 * selectedPosition, where -1 means no row. Tapping the selected row pauses or resumes it; tapping
 * another row resets the player, loads that row's file from AppState.musicDirectory and starts it
 * looping. Each row's ismusicDownloded flag marks the row shown as playing, and each change is
 * followed by notifyItemChanged so the row redraws.
 */
package app.invite.ui;

import android.view.View;

import app.garvotec.AppState;

import java.io.IOException;

public class MusicPlayListener implements  View.OnClickListener{
    public final MusicAdapter adapter;
    public final int position;
    public final String musicPath;
    public MusicPlayListener(MusicAdapter adapter, int position, String musicPath) {
        this.adapter = adapter;
        this.position = position;
        this.musicPath = musicPath;
    }
    @Override
    public void onClick(View view) {
        if (adapter.player.isPlaying() && adapter.selectedPosition == position) {
            adapter.player.pause();
            adapter.musics.get(position).ismusicDownloded = false;
            adapter.notifyItemChanged(position);
        } else if(adapter.selectedPosition == position){
            adapter.player.start();
            adapter.musics.get(position).ismusicDownloded = true;
            adapter.notifyItemChanged(position);
        } else{
            // A failed setDataSource is only logged and prepare is still tried. Selection moves to
            // this row only if playback starts.
            boolean started = false;
            try {
                adapter.player.reset();
                adapter.player.setDataSource(AppState.musicDirectory + musicPath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                adapter.player.prepare();
                adapter.player.setLooping(true);
                adapter.player.start();
                started = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The previous row is cleared even if the new one fails to start, so after a failure
            // no row shows as playing. Example: with row 2 selected, tapping row 5 redraws row 2
            // off and row 5 on.
            if(adapter.selectedPosition != -1){
                adapter.musics.get(adapter.selectedPosition).ismusicDownloded = false;
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
            if (!started) {
                adapter.selectedPosition = -1;
                return;
            }
            adapter.musics.get(position).ismusicDownloded = true;
            adapter.notifyItemChanged(position);
            adapter.selectedPosition = position;
        }
    }
}
