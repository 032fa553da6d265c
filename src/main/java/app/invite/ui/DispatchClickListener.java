/*
 * Routes one click handler class to four behaviours chosen by the action code given at
 * construction: 0 toggles play and pause on a TiktokViewHolder, 1 calls onBackPressed on a
 * CropActivity, 2 calls an ActionHandler's handleClick, and any other code shows or dismisses a
 * PowerSpinnerView. The target must have the type its code expects, or the cast throws on the
 * click.
 */
package app.invite.ui;

import android.view.View;

import app.actions.ActionHandler;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;

    public final int action;

    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                TiktokVideoAdapter2.TiktokViewHolder holder = (TiktokVideoAdapter2.TiktokViewHolder) target;
                if (holder.isPlaying()) {
                    holder.pausePlayer();
                } else {
                    holder.videoPlayer.getPlayerView().getPlayer().setPlayWhenReady(true);
                    holder.videoPlayer.getPlayerView().getPlayer().getPlaybackState();
                }
            }
            case 1 -> {
                CropActivity cropActivity = (CropActivity) target;
                int requestCode = CropActivity.requestCode;
                cropActivity.onBackPressed();
            } case 2 -> ((ActionHandler) target).handleClick();
            default -> ((PowerSpinnerView) target).showOrDismiss();
        }
    }
}
