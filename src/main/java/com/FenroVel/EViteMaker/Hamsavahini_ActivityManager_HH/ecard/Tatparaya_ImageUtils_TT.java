package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap and size helpers of the poster editor: dp to px, sampled decoding, centre crop,
 * resizing, tiling and the logo merge of the export.
 */
public class Tatparaya_ImageUtils_TT {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * The largest power-of-two sample size that keeps the longer side at least maxSize.
     */
    public static int getClosestResampleSize(int width, int height, int maxSize) {
        int sample = 1;
        int longer = Math.max(width, height);
        while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        return sample;
    }

    private static InputStream open(Uri uri, Context context) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /**
     * Decodes the image at uri (a path, file: or content: address) sampled down towards maxSize.
     */
    public static Bitmap getResampleImageBitmap(Uri uri, Context context, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri, context)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = getClosestResampleSize(bounds.outWidth, bounds.outHeight, maxSize);
        try (InputStream in = open(uri, context)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bitmap;
        }
    }

    /**
     * Scales the bitmap to cover newWidth x newHeight and crops the overflow evenly.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        float scale = Math.max((float) newWidth / source.getWidth(), (float) newHeight / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig());
        new Canvas(dest).drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight), null);
        return dest;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Fills width x height with the drawable resId repeated.
     */
    public static Bitmap getTiledBitmap(Context context, int resId, int width, int height) {
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (tile != null) {
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            new Canvas(result).drawRect(0, 0, width, height, paint);
        }
        return result;
    }

    /**
     * Draws the logo over the bottom right corner of the poster, at most a quarter of its width.
     */
    public static Bitmap mergelogo(Bitmap bitmap, Bitmap logo) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        float scale = Math.min(1.0f, (result.getWidth() / 4.0f) / logo.getWidth());
        float w = logo.getWidth() * scale;
        float h = logo.getHeight() * scale;
        new Canvas(result).drawBitmap(logo, null, new RectF(result.getWidth() - w, result.getHeight() - h, result.getWidth(), result.getHeight()), null);
        return result;
    }
}
