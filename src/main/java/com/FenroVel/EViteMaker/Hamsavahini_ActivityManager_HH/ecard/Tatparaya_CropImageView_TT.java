/*
 * Draws a picture scaled to fit the view from its top-left corner and keeps the crop window in
 * picture pixels. Touches are divided by the same scale, so drawing and dragging share one
 * coordinate system. Any new picture, ratio or rotation recentres the window through resetWindow.
 * The saved crop uses the same window, clipped to the picture, then masked and framed before it is
 * written.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crop screen's picture with its crop window. The window is free (drag inside to move it,
 * drag a corner to size it) or held to a width:height ratio, the largest of that ratio centred
 * on the picture; a shape crop keeps only the part of the window that the shape's drawable
 * covers and shows the shape's frame over it. The picture turns in steps of 90 degrees. A save
 * crops in the background, writes a PNG to the given Uri and reports it to the listener.
 */
public class Tatparaya_CropImageView_TT extends View {

    /**
     * Only OVAL changes the preview hole and the default mask; any other value draws a rectangular
     * hole, and RECTANGLE also clears both drawables in setCropShape.
     */
    public enum CropShape {RECTANGLE, OVAL, HEART}

    /** What a crop produced: the Uri the picture was written to, or null when it failed. */
    public static class CropResult {
        private final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(Tatparaya_CropImageView_TT view, CropResult result);
    }

    /**
     * Replaced by rotateImage; while it is null, drawing and touches do nothing.
     */
    private Bitmap bitmap;
    /** The crop window in picture pixels. */
    private final RectF window = new RectF();
    /**
     * While the ratio is held, the window can only be moved, because resizing is never turned on
     * at touch-down.
     */
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
    /**
     * Drawable resource ids, with -1 meaning none; the frame is drawn over the window in the
     * preview.
     */
    private int shapeDrawable = -1, frameDrawable = -1;
    private OnCropImageCompleteListener listener;
    /**
     * Last touch point in picture pixels, stored on every event so each move is measured from the
     * previous event.
     */
    private float lastX, lastY;
    /**
     * Decided once at touch-down and kept for the whole gesture.
     */
    private boolean resizing;
    private final Paint shade = new Paint();

    public Tatparaya_CropImageView_TT(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.argb(140, 0, 0, 0));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetWindow();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        resetWindow();
    }

    public void setCropShape(CropShape shape) {
        cropShape = shape;
        if (shape == CropShape.RECTANGLE) {
            shapeDrawable = frameDrawable = -1;
        }
        invalidate();
    }

    public void setShape(int shapeDrawable, int frameDrawable) {
        this.shapeDrawable = shapeDrawable;
        this.frameDrawable = frameDrawable;
        invalidate();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90-degree turn swaps width and height, so the old window no longer fits and is
        // rebuilt.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetWindow();
    }

    /** The whole picture, or the largest centred window of the held ratio. */
    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        if (fixedAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            // Example: a 1000 by 500 picture held at 1:1 has 2 > 1, so width becomes 500 and the
            // window spans 250 to 750 across and 0 to 500 down.
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                // Example: a 600 by 900 picture at 4:3 keeps width 600 and gets height 450, with
                // top 225.
                height = width / ratio;
            }
        }
        float left = (bitmap.getWidth() - width) / 2f, top = (bitmap.getHeight() - height) / 2f;
        window.set(left, top, left + width, top + height);
        invalidate();
    }

    private float scale() {
        // The smaller of the two ratios fits the whole picture in the view without distortion; for
        // example, a 1080 by 1080 view showing a 2000 by 1000 picture gives 0.54.
        return bitmap == null ? 1 : Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        canvas.save();
        // After this scale, the window can be drawn in picture pixels with no conversion.
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Path outside = new Path();
        outside.addRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), Path.Direction.CW);
        Path inside = new Path();
        if (cropShape == CropShape.OVAL) {
            inside.addOval(window, Path.Direction.CW);
        } else {
            inside.addRect(window, Path.Direction.CW);
        }
        // Cutting the window out of the full-picture path leaves only the area outside it to be
        // shaded.
        outside.op(inside, Path.Op.DIFFERENCE);
        canvas.drawPath(outside, shade);
        if (frameDrawable != -1) {
            Drawable frame = ContextCompat.getDrawable(getContext(), frameDrawable);
            Rect bounds = new Rect();
            window.round(bounds);
            frame.setBounds(bounds);
            frame.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float scale = scale();
        // This inverse works only because the picture is drawn at the origin with no offset.
        float x = event.getX() / scale, y = event.getY() / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The grab area is a tenth of the longer side, so 200 pixels for a 2000 by 1000
                // picture, measured around the bottom-right corner only.
                float reach = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 10f;
                resizing = !fixedAspectRatio && Math.abs(x - window.right) < reach && Math.abs(y - window.bottom) < reach;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (resizing) {
                    // The edge is kept at least 1 pixel past left or top and never beyond the
                    // picture.
                    window.right = Math.max(window.left + 1, Math.min(bitmap.getWidth(), window.right + dx));
                    window.bottom = Math.max(window.top + 1, Math.min(bitmap.getHeight(), window.bottom + dy));
                } else {
                    // The move is clamped so the window stays inside the picture; with left at 10,
                    // a drag of -30 becomes -10.
                    dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, dx));
                    dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, dy));
                    window.offset(dx, dy);
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        // Returning true keeps the move events of this gesture coming to this view.
        return true;
    }

    /**
     * The window's pixels; with a shape drawable, only what the shape covers (or the oval) stays,
     * and a frame drawable (-1 for none) is drawn over them.
     */
    public Bitmap getCroppedImage(int maskDrawable, int frame) {
        Rect area = new Rect();
        window.round(area);
        // Rounding can push the window a pixel past the picture, so it is clipped to the picture
        // bounds first.
        area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        // The offset puts the window's top-left corner at 0,0 of the new bitmap.
        canvas.drawBitmap(bitmap, -area.left, -area.top, null);
        Paint keep = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the cropped pixels only where the mask drawn over them is opaque, and
        // clears the rest.
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (maskDrawable != -1) {
            Bitmap mask = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
            Drawable shape = ContextCompat.getDrawable(getContext(), maskDrawable);
            shape.setBounds(0, 0, area.width(), area.height());
            shape.draw(new Canvas(mask));
            canvas.drawBitmap(mask, 0, 0, keep);
        } else if (cropShape == CropShape.OVAL) {
            Bitmap mask = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
            // A default paint fills the oval opaque, so everything inside it is kept.
            new Canvas(mask).drawOval(new RectF(0, 0, area.width(), area.height()), new Paint(Paint.ANTI_ALIAS_FLAG));
            canvas.drawBitmap(mask, 0, 0, keep);
        }
        if (frame != -1) {
            Drawable over = ContextCompat.getDrawable(getContext(), frame);
            over.setBounds(0, 0, area.width(), area.height());
            over.draw(canvas);
        }
        return cropped;
    }

    /** Crops in the background, writes the PNG to saveUri, then reports on the main thread. */
    public void saveCroppedImageAsync(Uri saveUri, int maskDrawable, int frame) {
        // The crop itself runs here on the calling thread; only compression and the write run on
        // the executor.
        Bitmap cropped = getCroppedImage(maskDrawable, frame);
        Handler main = new Handler(Looper.getMainLooper());
        // Each save gets its own executor, and shutdown right after queuing lets its thread end
        // once the write finishes.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Uri written = saveUri;
            // File Uris are written by path; any other scheme goes through the content resolver.
            // PNG is lossless, so the quality value has no effect.
            try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath()) : getContext().getContentResolver().openOutputStream(saveUri)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure to open or write reports a null Uri to the listener.
                written = null;
            }
            Uri result = written;
            // The listener is read when the posted task runs on the main thread, not when the save
            // started.
            main.post(() -> {
                if (listener != null) {
                    listener.onCropImageComplete(this, new CropResult(result));
                }
            });
        });
        executor.shutdown();
    }
}
