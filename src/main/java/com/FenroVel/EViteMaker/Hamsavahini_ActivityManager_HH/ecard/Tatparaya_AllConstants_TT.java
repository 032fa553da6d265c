package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import com.FenroVel.EViteMaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.garvotec.AppState;

/**
 * Preference keys, shared bitmaps, the text background and overlay lists, and the image, font,
 * animation and hint helpers of the poster editor.
 */
public class Tatparaya_AllConstants_TT {

    public static final String API_KEY = "api_key";
    public static final String sdcardPath = "sdcardPath";
    public static final String onTimeHint = "onTimeHint";
    public static final String onTimeLayerScroll = "onTimeLayerScroll";
    public static final String onTimeRecentHint = "onTimeRecentHint";

    /** The picked or cropped image handed between the crop screen and the editor. */
    public static Bitmap bitmap;
    public static Bitmap bitmap1;

    /** Text background textures; position n is the drawable "btxt" + n. */
    public static final int[] imageId = {R.drawable.btxt0, R.drawable.btxt1, R.drawable.btxt2};
    /** Overlays; position n is the drawable "os" + (n + 1). */
    public static final int[] overlayArr = {R.drawable.os1, R.drawable.os2, R.drawable.os3};

    /** Decodes the image at uri, sampled down by powers of two until it fits width by height. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, float width, float height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap result = BitmapFactory.decodeStream(in, null, options);
            if (result == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return result;
        }
    }

    public static Typeface getHeaderTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/Montserrat-SemiBold.ttf");
    }

    public static Typeface getTextTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/Montserrat-Medium.ttf");
    }

    public static SpannableString getSpannableString(Context context, Typeface typeface, int stringId) {
        SpannableString spannable = new SpannableString(context.getString(stringId));
        spannable.setSpan(new TypefaceSpan(typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** Slides a panel up into view from its own height below. */
    public static Animation getAnimUp(Context context) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return animation;
    }

    public static Animation getAnimDown(Context context) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return animation;
    }

    /**
     * Fills a canvas of bit's size with the tile drawable tileId, scaled by the tile seek bar
     * (progress 0 to 100 gives a tile of 10% to 100% of its size). Without such a drawable the
     * background itself is the tile.
     */
    public static Bitmap getTiledBitmap(Context context, int tileId, Bitmap bit, SeekBar seekBar) {
        Bitmap tile = tileId != 0 ? BitmapFactory.decodeResource(context.getResources(), tileId) : null;
        if (tile == null) {
            tile = bit;
        }
        float scale = (10 + seekBar.getProgress() * 0.9f) / 100f;
        Bitmap scaled = Bitmap.createScaledBitmap(tile, Math.max(1, (int) (tile.getWidth() * scale)), Math.max(1, (int) (tile.getHeight() * scale)), true);
        Bitmap result = Bitmap.createBitmap(bit.getWidth(), bit.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(result).drawRect(0, 0, result.getWidth(), result.getHeight(), paint);
        return result;
    }

    /** Saves a design's thumbnail as PNG and returns its path, or "" if it can't be written. */
    public static String saveBitmapObject(Activity activity, Bitmap bitmap) {
        File file = new File(AppState.ecardDataDirectory + "Thumbs", "thumb_" + System.nanoTime() + ".png");
        return saveBitmapObject(activity, bitmap, file.getPath()) ? file.getPath() : "";
    }

    /** Saves the full-size render without branding and returns its path, or "". */
    public static String saveBitmapObject1(Bitmap bitmap) {
        File file = new File(AppState.ecardDataDirectory + "Thumbs", "temp_" + System.nanoTime() + ".png");
        return saveBitmapObject(null, bitmap, file.getPath()) ? file.getPath() : "";
    }

    public static boolean saveBitmapObject(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showHindDialog(View view, Activity activity) {
        showHint(activity, R.string.hint_text_controls);
    }

    public static void showRecentHindDialog(View view, Activity activity) {
        showHint(activity, R.string.hint_recent);
    }

    public static void showScrollLayerDialog(View view, Activity activity) {
        showHint(activity, R.string.hint_layer_scroll);
    }

    private static void showHint(Activity activity, int message) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
