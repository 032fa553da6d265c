/*
 * Gives back the picture the image view currently shows as a Bitmap. That is either the bitmap a
 * BitmapDrawable already holds, or a new bitmap that any other drawable is painted into.
 */
package com.FenroVel.EViteMaker.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A preview image of the background tools; getBitmap() hands back the picture it shows, so the
 * chosen preview can be saved.
 */
public class ShapesImage extends AppCompatImageView {

    public ShapesImage(Context context) {
        super(context);
    }

    public ShapesImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        // A BitmapDrawable's own bitmap is returned itself, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == null) {
            return null;
        }
        // Drawables with no intrinsic size report -1 and take the view's size instead, at least 1
        // pixel because createBitmap rejects 0; an unlaid 0x0 view therefore gives a 1x1 bitmap.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
        // ARGB_8888 keeps any transparency the drawable has.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
