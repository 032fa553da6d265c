/*
 * Click handler that asks the main API to delete the creation at a stored list position. It reads
 * that item's templatefileid from the TiktokVideoAdapter2 list and shows the activity's loading
 * bar. It then blocks touches on the window, fills a ReqDeleteCreationNew from shared AppState
 * values (device id and the dashboard user id), and enqueues the call with a MyCreationCallback
 * bound to the activity.
 */
package app.invite.ui;

import android.view.View;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.callbacks.MyCreationCallback;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokVideoAdapter;
import com.FenroVel.EViteMaker.models.RequestModel.ReqDeleteCreationNew;

public class DeleteCreationClickListener
        implements View.OnClickListener {
    public final TiktokVideoAdapter2 owner;
    public final int position;

    public DeleteCreationClickListener(TiktokVideoAdapter2 tiktokVideoAdapter, int position) {
        owner = tiktokVideoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The position was fixed when the listener was made, so it must still index videoItems; a
        // non-numeric templatefileid throws here, before the loading bar is shown.
        int tempId = Integer.parseInt(owner.videoItems.get(position).templatefileid);


        Hamsavahini_TiktokViewActivity_HH activity = ((TiktokVideoAdapter) (owner)).activity;
        String tempId_ = String.valueOf(tempId);

        //DeleteCreation
        {
            activity.loadingBar.setVisibility(View.VISIBLE);
            // Touches on the whole window stop from here on, which keeps a second tap from sending
            // another delete while the request runs.
            activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ReqDeleteCreationNew reqDeleteCreationNew = new ReqDeleteCreationNew();
            reqDeleteCreationNew.setDeviceID(AppState.deviceId);
            try {
                reqDeleteCreationNew.setUserVideoReqID(
                        Integer.parseInt(tempId_));
            } catch (NumberFormatException e) {
                reqDeleteCreationNew.setUserVideoReqID(-1);
            }
            reqDeleteCreationNew.setTypeID(1);
            try {
                // The dashboard user id is turned into text and parsed; text that is not an
                // integer sends -1 as the user id instead.
                reqDeleteCreationNew.setUserID(
                        Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
            } catch (NumberFormatException e) {
                reqDeleteCreationNew.setUserID(-1);
            }

            // enqueue runs the request in the background, so onClick returns at once with the bar
            // visible and touches blocked.
            MainApiProvider.createMainApi().deleteCreation(reqDeleteCreationNew).
                    enqueue(new MyCreationCallback(activity));
        }//DeleteCreation


    }
}
