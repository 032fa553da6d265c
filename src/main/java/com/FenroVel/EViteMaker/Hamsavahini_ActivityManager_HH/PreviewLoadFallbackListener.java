package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.callbacks.BackfillRunnable;
import request.GlideRequestListener;
import target.GlideTarget;

// Glide listener for the preview image; posts a main-thread callback when loading fails.
public class PreviewLoadFallbackListener implements GlideRequestListener {
    public final EditWeddingDatamanualNew.PreviewHolder holder;

    public PreviewLoadFallbackListener(EditWeddingDatamanualNew.PreviewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, GlideTarget target, boolean isFirstResource) {
        new Handler(Looper.getMainLooper()).post(new BackfillRunnable(this, 0));
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, GlideTarget target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
