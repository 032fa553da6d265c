package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.Dialog;
import android.content.Context;

import java.util.List;

// Template grid adapter shown inside the template dialog.
public class TemplateGridAdapter extends FullscreenActivity.TransitionAdapter {
    public final TemplateDialogClickListener clickListener;
    public final Dialog dialog;

    public TemplateGridAdapter(TemplateDialogClickListener clickListener, Context context, List items, Dialog dialog) {
        // TransitionAdapter is an inner class of FullscreenActivity, so its constructor needs
        // that activity as the enclosing instance.
        clickListener.activity.super(context, items);
        this.clickListener = clickListener;
        this.dialog = dialog;
    }
}
