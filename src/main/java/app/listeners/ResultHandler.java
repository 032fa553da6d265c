package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * owner is the CropActivity whose automatic background removal succeeded.
 */
public final class ResultHandler  implements OnSuccessListener {

    public final Object owner;

    public ResultHandler(Object owner){
        this.owner = owner;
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
