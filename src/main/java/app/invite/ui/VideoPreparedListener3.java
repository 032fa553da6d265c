/*
 * Starts a template card's preview once its media is ready: looping, silent through zero volume,
 * with the spinner hidden. The first prepare while pagingEnabled is false also redraws the whole
 * list and sets the flag, so later prepares skip that refresh.
 */
package app.invite.ui;

import android.media.MediaPlayer;
import android.view.View;

public class VideoPreparedListener3 implements MediaPlayer.OnPreparedListener {
    public final TemplateCategoryAdapter adapter;
    public final TemplateCategoryAdapter.TemplateViewHolder holder;

    public VideoPreparedListener3(TemplateCategoryAdapter adapter, TemplateCategoryAdapter.TemplateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        holder.previewVideo.start();
        mediaPlayer.setVolume(0f, 0f);
        holder.loadingSpinner.setVisibility(View.GONE);
        if (!adapter.pagingEnabled) {
            adapter.notifyDataSetChanged();
            adapter.pagingEnabled = true;
        }
    }
}
