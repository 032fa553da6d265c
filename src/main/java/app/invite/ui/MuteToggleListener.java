/*
 * Flips the shared mute flag AppState.isSyncing from a video row. When the flag is set, this
 * holder's player is unmuted; otherwise it is muted. The button icon is swapped to match, and the
 * flag is inverted.
 */
package app.invite.ui;

import android.view.View;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;

public class MuteToggleListener implements View.OnClickListener {
    public final TiktokVideoAdapter2 adapter;
    public final TiktokVideoAdapter2.TiktokViewHolder holder;
    public final int position;

    public MuteToggleListener(TiktokVideoAdapter2 adapter, TiktokVideoAdapter2.TiktokViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppState.isSyncing) {
            holder.videoPlayer.setMute(false);
            holder.imagemuteButton.setImageResource(R.drawable.ic_baseline_volume_off_24);
            AppState.isSyncing = false;
        } else {
            holder.videoPlayer.setMute(true);
            holder.imagemuteButton.setImageResource(R.drawable.ic_baseline_volume_on_24);
            AppState.isSyncing = true;
        }
        // Every other row is rebound so it can pick up the new flag. At position 3, for example,
        // the two calls cover rows 0 to 2 and rows from 4 on, so only the tapped row, already
        // updated above, is skipped.
        adapter.notifyItemRangeChanged(0, position);
        adapter.notifyItemRangeChanged(position + 1, adapter.videoItems.size());
    }
}
