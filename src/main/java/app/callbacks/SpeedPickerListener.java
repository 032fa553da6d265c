package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

/**
 * Opens a single-choice dialog of playback speeds. SpeedSelectedListener maps the chosen label to
 * a code.
 */
public class SpeedPickerListener implements View.OnClickListener {
    public final FullscreenActivityVideo video;

    public SpeedPickerListener(FullscreenActivityVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // These labels must match the switch cases in SpeedSelectedListener exactly. Note that "1"
        // has no x suffix.
        String[] items = {"0.25x", "0.5x", "1", "1.5x", "2x", "2.5x"};

        AlertDialog.Builder builder = new AlertDialog.Builder(video);
        builder.setTitle("Select a Speed");

        // Set the list of items with no item selected initially
        builder.setSingleChoiceItems(items, -1, new SpeedSelectedListener(this, items));

        // Set the cancel button
        builder.setNegativeButton("Cancel", null);

        // Show the dialog
        builder.show();
    }
}
