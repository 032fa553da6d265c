/*
 * Handles clicks for three different screens, chosen by the kind given at construction. Kind 0
 * records that the app has been started before and replaces the current screen with the main
 * activity. Kind 1 redraws the manual background-removal canvas and starts a bitmap task on the
 * shared base bitmap. Every other kind dismisses a power menu.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.garvotec.AppState;
import listeners.BitmapTaskListener;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.MainActivity;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;
import com.skydoves.powermenu.AbstractPowerMenu;

public final class SwitchClickListener2 implements View.OnClickListener {

    public final Object target;

    public SwitchClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case START_MAIN_SCREEN:
                Activity activity = ((MainActivity) target);
                int startPosition = MainActivity.startPosition;
                // A null target fails here, before the preference is written or anything is
                // started.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppState.prefs.setBoolean("pref_previously_started", true);
                activity.startActivity(new Intent(activity, Hamsavahini_MainActivity_HH.class));
                // Finishing removes this screen from the back stack, so pressing back does not
                // return to it.
                activity.finish();
                break;

            case APPLY_BACKGROUND_EDIT:
                ManualBGRemoverActivity manualBGRemoverActivity = (ManualBGRemoverActivity) target;
                // Any editState other than 0 makes the click do nothing.
                if (manualBGRemoverActivity.editState == 0) {
                    if (manualBGRemoverActivity.toolMode == 2) {
                        manualBGRemoverActivity.setEditing(true);
                        manualBGRemoverActivity.redrawCanvas();
                        // In tool mode 2 the current bitmap is copied before the canvas is
                        // repainted. The canvas then gets the original bitmap, a green wash at
                        // alpha 150, and finally the copy drawn on top.
                        Bitmap overlay = manualBGRemoverActivity.currentBitmap.copy(manualBGRemoverActivity.currentBitmap.getConfig(), false);
                        manualBGRemoverActivity.canvas.drawBitmap(manualBGRemoverActivity.originalBitmap, 0, 0, null);
                        manualBGRemoverActivity.canvas.drawColor(Color.argb(150, 0, 255, 20));
                        manualBGRemoverActivity.canvas.drawBitmap(overlay, 0, 0, null);
                    } else {
                        manualBGRemoverActivity.redrawCanvas();
                    }
                    // The shared static base bitmap is passed to the task, not the activity's
                    // current bitmap.
                    Bitmap p_bitmap = ManualBGRemoverActivity.baseBitmap;
                    // The task starts in its constructor; its listener is set here, before its
                    // result comes back on this thread.
                    new ManualBGRemoverActivity.BitmapTask(manualBGRemoverActivity, p_bitmap).listener = new BitmapTaskListener(manualBGRemoverActivity);
                }
                break;

            default:
                // Every kind other than 0 and 1 needs an AbstractPowerMenu target (kind 2, the player
                // settings case, is left out).
                AbstractPowerMenu powerMenu = ((AbstractPowerMenu) target);
                // Every kind other than 0 and 1 reaches this line, so the target must be a power
                // menu for each of them.
                powerMenu.dismiss();
                break;
        }
    }

    public final int kind;

    private static final int START_MAIN_SCREEN = 0;

    private static final int APPLY_BACKGROUND_EDIT = 1;
}
