package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the maskable layout library's MaskableFrameLayout (not served): a FrameLayout
 * whose children are drawn only where the mask drawable is opaque.
 */
public class MaskableFrameLayout extends FrameLayout {
    private Drawable mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskableFrameLayout(Context context) {
        super(context);
    }

    /**
     * Ignores attrs, so a mask given in layout XML is never applied, unlike the library, which
     * reads it from the attributes; only setMask sets one.
     */
    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(Drawable drawable) {
        this.mask = drawable;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        Bitmap maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(new Canvas(maskBitmap));
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
