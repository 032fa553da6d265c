/*
 * Asks the user to confirm switching a creation between private and public before anything
 * changes. The current status is read from AppState.myCreations at the stored position, and it
 * chooses the dialog's title, text and confirm label. Confirming hands the adapter, the position
 * and that status to the PublicStatusClickListener in Hamsavahini_ActivityManager_HH; cancelling
 * goes to DismissClickListener. The adapter must be a TiktokVideoAdapter, since it is cast to
 * reach its activity.
 */
package app.invite.ui;

import android.view.View;

import app.garvotec.AppState;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.DismissClickListener;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.TiktokVideoAdapter;

public class PublicStatusClickListener implements View.OnClickListener {
    public final TiktokVideoAdapter2 adapter;
    public final int position;

    public PublicStatusClickListener(TiktokVideoAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any status other than exactly "Private", including null, counts as public, so the dialog
        // offers to make the video private.
        boolean bool = "Private".equals(AppState.myCreations.get(position).getPublicPrivateStatus());
        String message1;
        String message2;
        String designate;
        if (bool) {

            message1 = "Set Your Video Status To 'Public' ?";
            message2 = "Your Video Will Be Reviewed First And Then Made Visible To Other Users Od This App WhichWill Help Them Their Own Video!";
            designate = "Set To 'Public'";
        } else {
            message1 = "Set Your Video Status To 'Private' ?";
            message2 = "Your Video Will not be Visible to Other Users Anymore!";
            designate = "Set To 'Private'";
        }
        new SweetAlertDialog(((TiktokVideoAdapter) adapter).activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message1)
                .setContentText(message2)
                .setConfirmText(designate)
                .setCancelText("Cancel")
                .showCancelButton(true)
                .setConfirmClickListener(new com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.PublicStatusClickListener((TiktokVideoAdapter) adapter, position, bool))
                .setCancelClickListener(new DismissClickListener((TiktokVideoAdapter) adapter))
                .show();
    }
}
