package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

import app.garvotec.AppState;
import app.dialogs.PromptDialog;

// Opens the image source dialog (gallery / camera) for the image at targetIndex.
public class ImageSourceClickListener implements View.OnClickListener {
    public final EditWeddingDatamanualNew.EditWeddingOwnerHolder holder;
    public final int targetIndex;

    /**
     * Each listener is bound to one image slot through targetIndex, which the choice listener
     * copies into the owner's selectedIndex once a source is picked.
     */
    public ImageSourceClickListener(EditWeddingDatamanualNew.EditWeddingOwnerHolder holder, int targetIndex) {
        this.holder = holder;
        this.targetIndex = targetIndex;
    }

    @Override
    public void onClick(View v) {
        EditWeddingDatamanualNew owner = this.holder.owner;
        // A face slot, not an image field, receives the picked photo.
        owner.selectedImageView = null;
        PromptDialog dialog = new PromptDialog(owner, "Select Image", AppState.templateDetails.getRetMsg(), "Gallery", "Camera", true);
        dialog.listener = new ImageSourceChoiceListener(this, dialog);
        dialog.show();
        // Set after show(): full screen width (-1, MATCH_PARENT) and height wrapping the content
        // (-2, WRAP_CONTENT).
        dialog.getWindow().setLayout(-1, -2);
    }
}
