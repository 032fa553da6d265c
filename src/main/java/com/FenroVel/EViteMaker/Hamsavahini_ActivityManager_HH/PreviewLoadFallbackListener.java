/*
 * Glide RequestListener for a preview load. On failure it posts a BackfillRunnable to the main
 * looper, passing itself and 0, so the follow-up runs on the UI thread after this callback
 * returns. Both callbacks return false, so Glide still completes its own handling of the target.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.callbacks.BackfillRunnable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Glide listener for the preview image; posts a main-thread callback when loading fails.
public class PreviewLoadFallbackListener implements RequestListener {
    public final EditWeddingDatamanualNew.PreviewHolder holder;

    public PreviewLoadFallbackListener(EditWeddingDatamanualNew.PreviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // A new main-looper Handler is made per failure; post queues the runnable instead of
        // running it inside Glide's callback.
        new Handler(Looper.getMainLooper()).post(new BackfillRunnable(this, 0));
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
