/*
 * Turns a view click into one of two actions chosen by kind: kind 0 sends a CropActivity's image
 * on to manual background removal, and any other kind toggles a PowerSpinnerView.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * clickSource must be of the type that the chosen branch casts it to, or onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Object clickSource;

    public ClickDispatcher(Object clickSource, int i) {
        this.kind = i;
        this.clickSource = clickSource;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CropActivity cropActivity = (CropActivity) clickSource;
                // With a bitmap, a save task is built whose listener opens the remover with the
                // saved file once it is written. Without one, the original imagePath is passed
                // directly. Both paths use request code 12.
                if (cropActivity.bitmap != null) {
                    (new CropActivity.SaveImageTask(cropActivity, cropActivity.bitmap)).listener = new MultiCallbackHandler(cropActivity);
                } else {
                    cropActivity.startActivityForResult((new Intent(cropActivity.getApplicationContext(), ManualBGRemoverActivity.class)).putExtra("bg_image_path", cropActivity.imagePath), 12);
                }

                return;
            // Any kind other than 0 is treated as a PowerSpinnerView click (kinds 1 and 2 have their own
            // cases in the library code, which is left out).
            default:

                ((PowerSpinnerView) clickSource).showOrDismiss();

        }
    }
}
