/*
 * Hands a saved file's path back as the CropActivity's result and closes the activity.
 */
package app.listeners;

import android.content.Intent;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;

import java.io.File;
import java.util.Objects;

public final class CropResultCallback implements app.garvotec.GarvotecDialog.SaveBitmapTask.OnSaveListener {
    public final CropActivity activity;

    @Override
    public final void onFileSaved(File local_s_file) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent();
        intent = intent.putExtra("bg_image_path", local_s_file.getAbsolutePath());
        intent.putExtra("id", activity.id);
        // -1 is Activity.RESULT_OK. The result carries the saved file's absolute path and the
        // activity's id.
        activity.setResult(-1, intent);
        activity.finish();
    }

    public CropResultCallback(CropActivity activity) {
        this.activity = activity;
    }
}
