/*
 * Toggles the like on the video at the tapped row of the full-screen viewer. For sources "1" and
 * "2" the toggle goes through the activity's likeTemplate with the template and file IDs. For any
 * other source it sends a user-creation like request to the main API itself, and
 * LikeStatusCallback handles the reply. In every case the new state is the inverse of the row's
 * current isLike.
 */
package app.invite.ui;

import android.view.View;
import android.view.WindowManager;

import app.api.MainApiProvider;
import app.callbacks.LikeStatusCallback;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokVideoAdapter;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUsersCreationLike;

public class LikeClickListener implements View.OnClickListener {
    public final TiktokVideoAdapter2 owner;
    public final int position;

    public LikeClickListener(TiktokVideoAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast requires owner to be a TiktokVideoAdapter, which exposes the viewer activity
        // with its source and videoItems.
        TiktokVideoAdapter a = (TiktokVideoAdapter) owner;
        final int pos = position;

        // equals is called on the source itself, so a null source throws here instead of reaching
        // the else branch.
        if (a.activity.source.equals("1")) {
            TiktokVideoAdapter aa = (TiktokVideoAdapter) a;
            // Both template sources make the identical call, passing the template ID, the inverted
            // like state, the row position and the template file ID.
            aa.activity.likeTemplate(aa.activity.videoItems.get(pos).templateid, !aa.activity.videoItems.get(pos).isLike, pos, aa.activity.videoItems.get(pos).templatefileid);
        } else if (a.activity.source.equals("2")) {
            TiktokVideoAdapter aa = (TiktokVideoAdapter) a;
            aa.activity.likeTemplate(aa.activity.videoItems.get(pos).templateid, !aa.activity.videoItems.get(pos).isLike, pos, aa.activity.videoItems.get(pos).templatefileid);
        } else {
            final TiktokVideoAdapter aa = (TiktokVideoAdapter) a;
            // User uploads are identified by userUploadId instead of template IDs.
            String videoUploadId = aa.activity.videoItems.get(pos).userUploadId;
            boolean like = aa.activity.videoItems.get(pos).isLike;

            try {
                // The new state inverts the stored one; a row with isLike true sends false.
                boolean status = !like;
                // Shows the loading bar and blocks touches on the window. The catch below clears
                // them when an exception follows.
                aa.activity.loadingBar.setVisibility(View.VISIBLE);
                aa.activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );

                ReqUsersCreationLike reqVideoLike = new ReqUsersCreationLike();
                reqVideoLike.setDeviceID(app.garvotec.AppState.deviceId);
                try {
                    // A non-numeric upload ID is sent as -1 rather than failing the tap.
                    reqVideoLike.setVideoUploadID(Integer.parseInt(videoUploadId));
                } catch (NumberFormatException e) {
                    reqVideoLike.setVideoUploadID(-1);
                }
                try {
                    reqVideoLike.setLikeStatus(status);
                } catch (NumberFormatException e) {
                    reqVideoLike.setLikeStatus(false);
                }

                // The request is queued asynchronously; the callback receives the activity and the
                // row position.
                MainApiProvider.createMainApi().usersCreationLike(reqVideoLike).enqueue(new LikeStatusCallback(aa.activity, pos));
            } catch (Exception e) {
                e.printStackTrace();
                aa.activity.loadingBar.setVisibility(View.GONE);
                aa.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }
}
