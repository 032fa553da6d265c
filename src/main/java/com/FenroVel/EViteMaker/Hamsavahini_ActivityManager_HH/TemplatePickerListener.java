/*
 * Opens a dialog that lists the activity's templateItems in a grid through TemplatePickerAdapter.
 * The adapter is given this listener and the dialog, and the Cancel button just dismisses the
 * dialog.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.FenroVel.EViteMaker.R;

public class TemplatePickerListener implements View.OnClickListener {
    public final FullscreenActivityVideo activity;

    public TemplatePickerListener(FullscreenActivityVideo fullscreenActivityVideo) {
        this.activity = fullscreenActivityVideo;
    }

    @Override
    public void onClick(View v) {
        /*
         * This dialog shows the design templates in a grid.
         * */
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.dialog_template_picker);
        // ColorDrawable(-1) is opaque white, so the dialog window gets a white background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        ((GridView) dialog.findViewById(R.id.templates_grid)).setAdapter(new TemplatePickerAdapter(this, this.activity, this.activity.templateItems, dialog));
        ((Button) dialog.findViewById(R.id.cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
