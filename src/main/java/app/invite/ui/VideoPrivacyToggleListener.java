/*
 * Asks the user to confirm switching a saved creation between public and private. It reads the
 * row's current status from the fragment and picks the dialog text for the opposite state. Confirm
 * goes to PublicStatusClickListener with the row and the current-private flag; cancel goes to
 * ConfirmCancelSweetClickListener.
 */
package app.invite.ui;

import android.view.View;

import app.ecard.ConfirmCancelSweetClickListener;
import app.ecard.CreationsFragment.CreationListAdapter;
import app.ecard.PublicStatusClickListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class VideoPrivacyToggleListener implements View.OnClickListener {
    public final MyCreationAdapter owner;
    public final int position;

    public VideoPrivacyToggleListener(MyCreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int pos = position;

        CreationListAdapter this_ = ((CreationListAdapter) owner);

        try {
            // Reads from fragment.creations, not owner.creations. Only the exact text "Private"
            // counts as private; any other status offers the switch to private. A null status
            // is treated as not private.
            boolean h = "Private".equals(this_.fragment.creations.get(pos).getPublicPrivateStatus());

            String titleText;
            String contentText;
            String confirmText;

            // A private video is offered Public, and any other status is offered Private.
            if (h) {
                titleText = "Set your video status to 'Public' ?";
                contentText = "your video will be reviewed first and then made visible to other users od this app whichwill help them their own video!";
                confirmText = "set to 'Public'";
            } else {
                titleText = "Set your video status to 'Private' ?";
                contentText = "your video will not be visible to other users anymore!";
                confirmText = "set to 'Private'";
            }

            // Any exception from here or above, such as the row missing from the fragment's list
            // or a detached fragment, is dropped and no dialog appears.
            new SweetAlertDialog(this_.fragment.getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(titleText)
                    .setContentText(contentText)
                    .setConfirmText(confirmText)
                    .setCancelText("Cancel")
                    .showCancelButton(true)
                    .setConfirmClickListener(new PublicStatusClickListener(this_, pos, h))
                    .setCancelClickListener(new ConfirmCancelSweetClickListener(this_))
                    .show();
        } catch (Exception ignored) {
        }
    }
}
