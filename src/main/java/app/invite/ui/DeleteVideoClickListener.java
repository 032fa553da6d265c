/*
 * Asks for confirmation in a warning dialog before deleting one saved creation, then sends the
 * delete request through the main API. The listener keeps the adapter and the row position it was
 * bound to. The confirm handler reads that row's request ID and casts the adapter to
 * CreationListAdapter to reach its fragment's progress bar and window. It then hands the reply to
 * DeleteVideoCallback. Cancel only closes the dialog.
 */
package app.invite.ui;

import android.view.View;
import android.view.WindowManager;

import app.api.MainApiProvider;
import app.ecard.CreationsFragment.CreationListAdapter;
import app.ecard.DeleteVideoCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.models.RequestModel.ReqDeleteCreationNew;

public class DeleteVideoClickListener implements View.OnClickListener {
    public final MyCreationAdapter owner;
    /**
     * Row index captured when the listener is made, but read only when Delete is tapped, so it
     * refers to whatever row is at that index then.
     */
    public final int position;

    public DeleteVideoClickListener(MyCreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new SweetAlertDialog(owner.context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("You Can't Recover It Back!")
                .setContentText("Are You Sure?")
                .setConfirmText("Delete")
                .setCancelText("Cancel")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Runs before the try, so a missing row or a null request ID throws out of
                        // this handler and sDialog.cancel() below is not reached.
                        String str = owner.creations.get(position).getUserVideoReqID().toString();

                        // Only a CreationListAdapter owner works here; that subclass exposes the
                        // fragment whose progress bar and activity window are used below.
                        CreationListAdapter this_ = ((CreationListAdapter) owner);

                        try {
                            // Shows the progress bar and blocks touches on the whole window.
                            // Only the failure path below clears the flag in this method.
                            this_.fragment.progressBar.setVisibility(View.VISIBLE);
                            this_.fragment.getActivity().getWindow().setFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            );
                            ReqDeleteCreationNew reqDeleteCreationNew = new ReqDeleteCreationNew();
                            reqDeleteCreationNew.setDeviceID(app.garvotec.AppState.deviceId);

                            try {
                                // A request ID that is not a plain integer, such as "12a", is sent
                                // as -1 rather than failing the tap.
                                reqDeleteCreationNew.setUserVideoReqID(Integer.parseInt(str));
                            } catch (NumberFormatException e) {
                                reqDeleteCreationNew.setUserVideoReqID(-1);
                            }
                            reqDeleteCreationNew.setTypeID(1);
                            try {
                                // The user ID is read from the shared dashboard data in AppState
                                // and falls back to -1 the same way.
                                reqDeleteCreationNew.setUserID(Integer.parseInt(app.garvotec.AppState.dashBoardData.getDashBoardData().getUserID().toString()));
                            } catch (NumberFormatException e) {
                                reqDeleteCreationNew.setUserID(-1);
                            }

                            // The request is queued and this method returns at once; the reply
                            // goes to DeleteVideoCallback, which is given the same adapter.
                            MainApiProvider.createMainApi().deleteCreation(reqDeleteCreationNew).enqueue(new DeleteVideoCallback(this_));
                        } catch (Exception e) {
                            // Any exception from the steps above ends up here; the null checks let
                            // the cleanup run even when the fragment or its activity is already
                            // gone.
                            if (this_.fragment != null) {
                                if (this_.fragment.progressBar != null) {
                                    this_.fragment.progressBar.setVisibility(View.GONE);
                                }
                                if (this_.fragment.getActivity() != null) {
                                    this_.fragment.getActivity().getWindow().clearFlags(
                                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                }
                            }
                        }
                        // Closes the dialog whether the request was queued or the catch ran.
                        sDialog.cancel();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                })
                .show();
    }
}
