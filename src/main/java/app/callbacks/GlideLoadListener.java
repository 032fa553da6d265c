/*
 * Listens to a Glide image load for the manual edit screen. A failed load posts an
 * ImageFailedRunnable built from this listener to the activity's UI thread, and a successful load
 * takes no action of its own.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideLoadListener implements RequestListener<Drawable> {

    public final EditWeddingDatamanualNew activity;

    public GlideLoadListener(EditWeddingDatamanualNew activity) {
        this.activity = activity;
    }

    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.activity.runOnUiThread(new ImageFailedRunnable(this));
        // Returning false from either callback leaves Glide to apply its default handling to the
        // target, such as an error drawable on failure.
        return false;
    }

    public boolean onResourceReady(Drawable bitmap, Object model,
                                   Target<Drawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {

        Drawable resource = (Drawable) bitmap;

        return false;
    }

}
