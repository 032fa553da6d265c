/*
 * Called with the saved file once the result PNG is written; it ends the editing screen with that
 * file's absolute path as its result.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

import java.io.File;

import app.garvotec.GarvotecDialog;

/** Finishes ManualBGRemoverActivity with the saved result's path under "bg_image_path". */
public final class BitmapTaskListener implements GarvotecDialog.SaveBitmapTask.OnSaveListener {
    public final ManualBGRemoverActivity activity;

    public BitmapTaskListener(ManualBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSaved(File file) {
        // editState goes back to 0 before the result is set.
        activity.setEditing(false);
        // The caller reads this path under the same key CropActivity uses for request 12.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("bg_image_path", file.getAbsolutePath()));
        activity.finish();
    }
}
