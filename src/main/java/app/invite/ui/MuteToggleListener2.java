/*
 * Toggles sound for the tapped video card, using the shared AppState.isSyncing flag to mean muted:
 * true mutes the player and shows the mute icon, false restores sound and the volume icon. The
 * other cards are refreshed afterwards.
 */
package app.invite.ui;

import android.view.View;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;

public class MuteToggleListener2 implements View.OnClickListener {
    public final TiktokVideoAdapter2 adapter;
    public final TiktokVideoAdapter2.TiktokViewHolder holder;
    public final int position;

    public MuteToggleListener2(TiktokVideoAdapter2 adapter, TiktokVideoAdapter2.TiktokViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (AppState.isSyncing) {
            holder.videoPlayer.setMute(false);
            holder.muteButton.setImageResource(R.drawable.ic_volume_on);
            AppState.isSyncing = false;
        } else {
            holder.videoPlayer.setMute(true);
            holder.muteButton.setImageResource(R.drawable.ic_volume_mute);
            AppState.isSyncing = true;
        }

        // Refresh the items around the tapped one
        adapter.notifyItemRangeChanged(0, position);
        adapter.notifyItemRangeChanged(position + 1, adapter.videoItems.size());
    }
}
