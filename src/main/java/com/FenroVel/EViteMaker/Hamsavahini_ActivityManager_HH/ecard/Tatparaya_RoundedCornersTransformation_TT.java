/*
 * Converts the four radii from dp to whole pixels once, in the constructor, and passes them to
 * Glide's TransformationUtils.roundedCorners on each transform. The same four values build the
 * disk cache key, equals and hashCode. Glide therefore treats two instances with equal radii as
 * one transformation and can reuse their cached results.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds each corner of a photo by its own radius in dp.
 */
public class Tatparaya_RoundedCornersTransformation_TT extends BitmapTransformation {
    private final float topLeft;
    private final float topRight;
    private final float bottomLeft;
    private final float bottomRight;

    public Tatparaya_RoundedCornersTransformation_TT(Context context, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeft = Tatparaya_ImageUtils_TT.dpToPx(context, topLeft);
        this.topRight = Tatparaya_ImageUtils_TT.dpToPx(context, topRight);
        this.bottomLeft = Tatparaya_ImageUtils_TT.dpToPx(context, bottomLeft);
        this.bottomRight = Tatparaya_ImageUtils_TT.dpToPx(context, bottomRight);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // roundedCorners takes the corners clockwise (top-left, top-right, bottom-right,
        // bottom-left), so the last two fields are passed in the opposite order from the
        // constructor.
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // A different radius changes these bytes, so an image rounded differently gets its own
        // cache entry.
        messageDigest.update(("rounded" + topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tatparaya_RoundedCornersTransformation_TT && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "rounded" + topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight;
    }
}
