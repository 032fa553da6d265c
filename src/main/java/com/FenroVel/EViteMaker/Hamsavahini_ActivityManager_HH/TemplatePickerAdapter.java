package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.Dialog;
import android.content.Context;

import java.util.List;

public class TemplatePickerAdapter extends FullscreenActivityVideo.TransitionGridAdapter {
    public final TemplatePickerListener listener;
    public final Dialog dialog;

    public TemplatePickerAdapter(TemplatePickerListener templatePickerListener, Context context, List list, Dialog dialog) {
        // TransitionGridAdapter is an inner class of FullscreenActivityVideo, so its enclosing instance
        // is given through this qualified super call.
        templatePickerListener.activity.super(context, list);
        this.listener = templatePickerListener;
        this.dialog = dialog;
    }
}
