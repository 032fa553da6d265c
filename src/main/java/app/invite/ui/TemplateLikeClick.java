/*
 * Toggles a template's like state on the server. On tap it reads the tapped item's template ID and
 * current like flag from the paging activity and blocks touches on the activity window. It then
 * enqueues a like request carrying the user ID, the device ID, the template ID, the inverted flag
 * and type -1. TiktokLikeCallback is given the activity and position.
 */
package app.invite.ui;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokViewActivity;
import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateLikeEcard;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.callbacks.TiktokLikeCallback;

public class TemplateLikeClick implements View.OnClickListener {
    public final TiktokVideoAdapter adapter;
    public final int position;

    public TemplateLikeClick(TiktokVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TiktokViewActivity activity = ((TiktokViewActivity.PagingAdapter) adapter).viewActivity;
        String templateId = activity.videoItems.get(position).templateid;
        boolean isCurrentlyLiked = ((TiktokViewActivity.PagingAdapter) adapter).viewActivity.videoItems.get(position).isLike;
        try {
            // FLAG_NOT_TOUCHABLE stops further taps, such as a double like, while the request is
            // built and sent. In this method the flag is cleared only if something throws before
            // the enqueue completes.
            activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // For example, an item whose isLike is true sends false, asking the server to remove
            // the like.
            boolean newLikeStatus = !isCurrentlyLiked;
            ReqTemplateLikeEcard req = new ReqTemplateLikeEcard();
            try {
                req.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                req.setUserID(-1);
            }
            req.setDeviceID(AppState.deviceId);
            try {
                // parseInt throws NumberFormatException on null or non-numeric text, in which case
                // -1 is sent instead.
                req.setTemplateID(Integer.parseInt(templateId));
            } catch (NumberFormatException e) {
                req.setTemplateID(-1);
            }
            req.setLikeStatus(newLikeStatus);
            try {
                req.setTypeID(-1);
            } catch (NumberFormatException e) {
                req.setTypeID(-1);
            }
            MainApiProvider.createMainApi()
                    .templateLikeEcard(req)
                    .enqueue(new TiktokLikeCallback(activity, position));
        } catch (Exception e) {
            // Restores touch input, so the screen is not left frozen when the request could not be
            // made.
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }
    }
}
