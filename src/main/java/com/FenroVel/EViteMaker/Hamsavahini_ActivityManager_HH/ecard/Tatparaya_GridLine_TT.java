/*
 * A transparent overlay that draws nothing until setCenterValues switches on one or both flags.
 * Each flag then adds one magenta 2-pixel line through the view's centre, across its full height
 * or width.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Guide lines over the poster while a layer is dragged: the vertical and/or horizontal centre
 * line, whichever setCenterValues turns on.
 */
public class Tatparaya_GridLine_TT extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean centerX;
    private boolean centerY;

    public Tatparaya_GridLine_TT(Context context) {
        this(context, null);
    }

    public Tatparaya_GridLine_TT(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.MAGENTA);
        paint.setStrokeWidth(2.0f);
    }

    public void setCenterValues(boolean centerX, boolean centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        // invalidate schedules onDraw, so a flag change shows at once; without it the old lines
        // stay until something else redraws the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical line sits at half the width: on a 1080-wide view it runs at x = 540 from
        // top to bottom.
        if (centerX) {
            canvas.drawLine(getWidth() / 2.0f, 0, getWidth() / 2.0f, getHeight(), paint);
        }
        if (centerY) {
            canvas.drawLine(0, getHeight() / 2.0f, getWidth(), getHeight() / 2.0f, paint);
        }
    }
}
