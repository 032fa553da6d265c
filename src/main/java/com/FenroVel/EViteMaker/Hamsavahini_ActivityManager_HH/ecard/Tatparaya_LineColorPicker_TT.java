/*
 * Draws the colors array as equal-width cells across the view. The selected cell is full height;
 * the others are inset by a sixth of the height at top and bottom. A tap is mapped to a cell when
 * the finger lifts, which updates the selection, redraws and reports the new colour. setColors and
 * setSelectedColor change the selection without calling the listener.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of colour swatches; tapping one selects it and tells the listener.
 */
public class Tatparaya_LineColorPicker_TT extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.BLACK, Color.WHITE};
    private int selected;
    private Tatparaya_OnColorChangedListener_TT listener;

    public Tatparaya_LineColorPicker_TT(Context context) {
        this(context, null);
    }

    public Tatparaya_LineColorPicker_TT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // The selection resets to the first swatch, so an index left from a longer old array
        // cannot run past the end of the new one.
        selected = 0;
        invalidate();
    }

    /** Selects the swatch of that colour, if the strip has it. */
    public void setSelectedColor(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selected = i;
                invalidate();
                return;
            }
        }
    }

    public int getColor() {
        return colors[selected];
    }

    public void setOnColorChangedListener(Tatparaya_OnColorChangedListener_TT listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // On a 60-pixel-high strip, unselected swatches are inset 10 px at top and bottom.
            float inset = i == selected ? 0 : getHeight() / 6.0f;
            canvas.drawRect(i * width, inset, (i + 1) * width, getHeight() - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // x times the count, divided by the width, gives the cell: on a 500-wide strip of 5
            // colours, x = 230 gives 1150 / 500 = 2. The clamp below keeps touches just outside
            // the view in range.
            int index = (int) (event.getX() * colors.length / getWidth());
            selected = Math.max(0, Math.min(colors.length - 1, index));
            invalidate();
            if (listener != null) {
                listener.onColorChanged(colors[selected]);
            }
        }
        return true;
    }
}
