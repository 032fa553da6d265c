/*
 * Handles a click according to the kind code fixed at construction, casting the stored
 * BaseActivity to the activity type that kind expects; a mismatched activity fails with
 * ClassCastException. Kind 0 closes an event activity. Kind 1 either builds a crop task with a
 * result callback for an existing cropped image, or returns the background image path as a result
 * and closes. Any other kind ignores the click.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import com.FenroVel.EViteMaker.imagecroper.CropActivity;

import app.astronomy.BaseActivity;
import app.listeners.CropResultCallback;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity_Event activity_Event = (Activity_Event) this.target;
                int i = Activity_Event.DEFAULT_SELECTION;
                activity_Event.finish();
                return;
            case 1:
                CropActivity cropActivity = (CropActivity) this.target;
                if (cropActivity.croppedImage != null) {
                    new CropActivity.CropTask(cropActivity, cropActivity.croppedImage).resultCallback = new CropResultCallback(cropActivity);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("bg_image_path", cropActivity.bgImagePath);
                // Result code -1 is Activity.RESULT_OK, so the caller receives the path under
                // "bg_image_path" as a successful result.
                cropActivity.setResult(-1, intent);
                cropActivity.finish();
                return;
        }
    }
}
