// Stand-in for ypx imagepicker's CropImageView (the library is not served): an image view whose
// crop is what it shows, cut to the crop ratio (0:0 keeps the whole view); no gestures.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private int ratioX, ratioY;
    private boolean showCropRect;

    public CropImageView(Context context) {
        super(context);
    }

    public void setCropRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    public void setShowCropRect(boolean showCropRect) {
        this.showCropRect = showCropRect;
    }

    /** Draws the view as it shows now and cuts the middle to the crop ratio. */
    public Bitmap generateCropBitmap() {
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        Bitmap shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(shown));
        if (ratioX <= 0 || ratioY <= 0) {
            return shown;
        }
        int cw = w, ch = w * ratioY / ratioX;
        if (ch > h) {
            ch = h;
            cw = h * ratioX / ratioY;
        }
        return Bitmap.createBitmap(shown, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }
}
