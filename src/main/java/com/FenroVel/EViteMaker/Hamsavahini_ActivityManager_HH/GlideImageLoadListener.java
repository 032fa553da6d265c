/*
 * Glide request listener that posts a follow-up task to the main thread when an image load fails
 * and otherwise lets Glide proceed as usual.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import astronomy.EventClickListener;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoadListener implements RequestListener {
    public final EditWeddingDatamanualNew.EditWeddingOwnerHolder holder;

    public GlideImageLoadListener(EditWeddingDatamanualNew.EditWeddingOwnerHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target GlideTarget, boolean isFirst) {
        // Handle the failed load on the main thread
        new Handler(Looper.getMainLooper()).post(new EventClickListener(this, 2));

        // Returning false lets Glide carry on with its own failure handling, such as showing an
        // error placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target GlideTarget, DataSource dataSource, boolean isFirst) {
        Drawable drawable = (Drawable) resource;
        // False lets Glide put the loaded drawable into the target itself.
        return false;
    }
}
