package app.invite.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of a preview card's video, which PreviewAdapter2 clips to this outline.
 */
public class RewardedAdCallback extends ViewOutlineProvider {
    public final PreviewAdapter2 adapter;

    public RewardedAdCallback(PreviewAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16 * view.getResources().getDisplayMetrics().density);
    }
}
