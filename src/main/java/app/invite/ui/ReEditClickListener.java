/*
 * Starts a re-edit request for one saved creation. On click it shows the fragment's progress bar,
 * makes the window ignore touches, builds a ReqTemplateReEditReq from the device id, the
 * creation's video request id and the dashboard user id, and enqueues it with a
 * TemplateDetailsCallback that gets the adapter and position.
 */
package app.invite.ui;

import android.view.View;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import app.ecard.CreationsFragment.CreationListAdapter;
import app.ecard.TemplateDetailsCallback;

import com.FenroVel.EViteMaker.models.RequestModel.ReqTemplateReEditReq;

public class ReEditClickListener implements android.view.View.OnClickListener {

    public final MyCreationAdapter fragment;
    public final int position;

    public ReEditClickListener(MyCreationAdapter creationAdapter, int i) {
        this.fragment = creationAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        CreationListAdapter adapter = (CreationListAdapter) this.fragment;
        int i = this.position;
        try {
            adapter.fragment.progressBar.setVisibility(View.VISIBLE);
            // Block touches while the request is running
            adapter.fragment.getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ReqTemplateReEditReq reqTemplateReEditReq = new ReqTemplateReEditReq();
            reqTemplateReEditReq.setDeviceID(AppState.deviceId);

            // The id goes through String.valueOf and then Integer.parseInt, so a value that
            // doesn't parse as an int is sent as -1.
            try {
                reqTemplateReEditReq.setUserVideoReqID(Integer.parseInt(String.valueOf(adapter.fragment.creations.get(i).getUserVideoReqID())));
            } catch (NumberFormatException e) {
                reqTemplateReEditReq.setUserVideoReqID(-1);
            }
            // Only NumberFormatException is handled here; any other failure, such as missing
            // dashboard data, falls through to the outer catch and no request is sent.
            try {
                reqTemplateReEditReq.setUserID(AppState.dashBoardData.getDashBoardData().getUserID());
            } catch (NumberFormatException e) {
                reqTemplateReEditReq.setUserID(-1);
            }
            MainApiProvider.createMainApi().templateReEditReqARNew2(reqTemplateReEditReq).enqueue(new TemplateDetailsCallback(adapter, i));
        } catch (Exception e) {
            adapter.fragment.progressBar.setVisibility(View.GONE);
            if (adapter.fragment.getActivity() != null)
                adapter.fragment.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
