/*
 * Click listener that shows a single-choice dialog of six speed labels, from 0.25x to 2.5x, with
 * none preselected; SpeedChoiceListener handles a pick, and Cancel just closes the dialog.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

public class SpeedDialogClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    @Override
    public void onClick(View view) {
        final String[] saz = {"0.25x", "0.5x", "1", "1.5x", "2x", "2.5x"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select a Speed");
        builder.setSingleChoiceItems(saz, -1,   new SpeedChoiceListener(this, saz));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public SpeedDialogClickListener(FullscreenActivity activit) {
        this.activity = activit;
    }


}
