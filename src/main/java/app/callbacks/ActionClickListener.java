/*
 * Click handler whose int type chooses what a click does on the target object. Type 0 treats
 * target as the event screen: it records that first start is done, opens the main activity and
 * closes the event screen. Type 1 treats target as the crop screen: it shows the progress view,
 * then decodes the file at imagePath to display and process it. Any other type does nothing, and a
 * target of the wrong class throws ClassCastException when clicked.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.imagecroper.CropActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                Activity_Event activity = (Activity_Event) target;
                // The flag is written before the main screen starts and this activity finishes, so it
                // is stored even though this screen goes away.
                AppState.prefs.setBoolean("pref_previously_started", true);
                activity.startActivity(new Intent(activity, Hamsavahini_MainActivity_HH.class));
                activity.finish();
                break;
            }
            case 1: {
                CropActivity activity = (CropActivity) target;
                activity.progressView.setVisibility(View.VISIBLE);
                Bitmap bitmap = null;
                // Failures while decoding or processing are printed and not rethrown.
                try {
                    bitmap = BitmapFactory.decodeFile(activity.imagePath);
                    activity.imageView.setImageBitmap(BitmapFactory.decodeFile(activity.imagePath));
                    activity.processBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
