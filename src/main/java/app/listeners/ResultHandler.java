package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;

import kotlin.jvm.functions.Function4;

/**
 * owner must match the callback being invoked: Function4 for onItemSelected, and CropActivity for
 * onSuccess (its automatic background removal succeeded).
 */
public final class ResultHandler  implements OnSpinnerItemSelectedListener, OnSuccessListener {

    public final Object owner;

    public ResultHandler(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int index, Object row, int hue, Object random_seed) {
        Function4 owner = (Function4) this.owner;

        // All four arguments are passed to owner.invoke unchanged.
        owner.invoke(index, row, hue, random_seed);
    }

    /**
     * Storing the result in bitmap makes ClickDispatcher kind 0 save this image instead of passing
     * the original imagePath.
     */
    public final void onSuccess(Object o) {
            CropActivity cropActivity = (CropActivity) owner;
            Bitmap result = (Bitmap) o;
            cropActivity.progressView.setVisibility(View.GONE);
            cropActivity.imageView.setImageBitmap(result);
            cropActivity.bitmap = result;

    }
}
