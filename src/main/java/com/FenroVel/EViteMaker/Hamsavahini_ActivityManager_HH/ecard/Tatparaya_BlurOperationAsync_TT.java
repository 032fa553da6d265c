/*
 * Blurs a bitmap on a background thread and shows it in an image view. doInBackground shrinks the
 * source to a quarter of each side and averages every pixel with its 7 by 7 neighbourhood;
 * onPostExecute shows the smaller result unless the activity is closing.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Blurs the background image off the main thread (a box blur over a downscaled copy) and shows
 * the result in the blur layer.
 */
public class Tatparaya_BlurOperationAsync_TT extends AsyncTask<String, Void, Bitmap> {
    private final Activity activity;
    private final Bitmap source;
    private final ImageView target;

    public Tatparaya_BlurOperationAsync_TT(Activity activity, Bitmap source, ImageView target) {
        this.activity = activity;
        this.source = source;
        this.target = target;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        if (source == null) {
            return null;
        }
        // Each side is divided by 4 but kept at least 1, so a 1080 by 1920 source becomes 270 by
        // 480, and a 3-pixel-wide one becomes 1 wide rather than 0.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        int radius = 3;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    // Rows and columns past an edge are clamped to the nearest one, so every pixel
                    // averages exactly 49 samples; at x = 0 column 0 is counted four times, which
                    // weights edges toward their border colour.
                    int yy = Math.min(height - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = pixels[yy * width + Math.min(width - 1, Math.max(0, x + dx))];
                        // The unsigned shift keeps alpha in 0 to 255; a signed shift would make an
                        // opaque alpha negative.
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onPostExecute(Bitmap blurred) {
        // A null result from a missing source leaves the view as it was.
        if (blurred != null && !activity.isFinishing()) {
            target.setImageBitmap(blurred);
        }
    }
}
