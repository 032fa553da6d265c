/*
 * Click handler that builds a new Dialog on each click. The dialog uses the template grid layout
 * and an opaque white background. Its grid is backed by a TemplateGridAdapter over the activity's
 * transitionItems, and its close button dismisses the dialog.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.FenroVel.EViteMaker.R;

// Opens a dialog with a grid of template items.
public class TemplateDialogClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public TemplateDialogClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.dialog_template_grid);
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        GridView grid = (GridView) dialog.findViewById(R.id.template_grid);
        // The adapter gets this listener and the dialog; callbacks such as ZipDownloadCallback
        // reach the activity through adapter.clickListener.activity.
        grid.setAdapter(new TemplateGridAdapter(this, this.activity, this.activity.transitionItems, dialog));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
