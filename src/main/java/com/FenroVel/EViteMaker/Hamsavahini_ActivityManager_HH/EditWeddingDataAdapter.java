/*
 * Subclass of the editor's PreviewHolder that also stores the owning activity and a grid spacing
 * value.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Context;

import java.util.List;

public class EditWeddingDataAdapter extends EditWeddingDatamanualNew.PreviewHolder {
    public final EditWeddingDatamanualNew activity;
    public final int listGridSpace;
    /** The caricature field whose styles these are. */
    public int fieldIndex;

    public EditWeddingDataAdapter(EditWeddingDatamanualNew activity, Context context, List list, int layoutId, int listGridSpace) {
        // PreviewHolder is an inner class of EditWeddingDatamanualNew, so its constructor must be
        // called through an enclosing instance, and the activity passed in serves as that
        // instance.
        activity.super(context, list, layoutId);
        this.activity = activity;
        this.listGridSpace = listGridSpace;
    }

}
