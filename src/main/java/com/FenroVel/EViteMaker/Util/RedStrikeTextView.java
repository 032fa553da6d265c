/*
 * Draws the normal text first and then a red horizontal line through the middle of the view,
 * running from the left padding to the right padding, so the line sits on top of the text.
 */
package com.FenroVel.EViteMaker.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view struck through with a red line, for the original price beside a discounted one.
 */
public class RedStrikeTextView extends AppCompatTextView {
    private final Paint strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RedStrikeTextView(Context context) {
        this(context, null);
    }

    public RedStrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strikePaint.setColor(Color.RED);
        // The width is two density-independent pixels, so on a density 3 screen the line is 6
        // pixels thick.
        strikePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        // The line runs at half the view's height, whatever the text's position or gravity.
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, strikePaint);
    }
}
