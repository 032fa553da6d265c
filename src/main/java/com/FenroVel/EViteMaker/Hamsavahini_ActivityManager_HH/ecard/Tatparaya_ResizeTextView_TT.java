/*
 * Each size or text change reruns a binary search over whole pixel sizes, from 1 up to the inner
 * height of the box. Each try lays the text out with StaticLayout. A size passes when the layout
 * fits the height and no line is wider than the box or starts in the middle of a word. The result
 * goes through setTextSize, which raises it to minTextSize and applies it in pixels.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a poster text box: a TextView that sizes its text to fill its box, never going
 * below the minimum the editor sets from the template's font size.
 */
public class Tatparaya_ResizeTextView_TT extends AppCompatTextView {
    /**
     * Kept in pixels. It stays 0 until setMinTextSize is called, and then the fitted size is used
     * as it is.
     */
    private float minTextSize;

    public Tatparaya_ResizeTextView_TT(Context context) {
        super(context);
    }

    public Tatparaya_ResizeTextView_TT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    @Override
    public void setTextSize(float size) {
        // Forces pixel units and the floor: a fitted 14 with a minimum of 20 becomes 20, even
        // though 20 did not fit the box.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w, h);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth(), getHeight());
    }

    /** The largest whole pixel size at which the text's lines fit w x h. */
    private void fitText(int w, int h) {
        int width = w - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = h - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0 || getText().length() == 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        int low = 1;
        int high = height;
        while (low < high) {
            // Rounding the midpoint up keeps the search moving when low becomes size: with low 5
            // and high 6 it tries 6, so the loop always ends.
            int size = (low + high + 1) / 2;
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).build();
            boolean wordsFit = true;
            for (int line = 0; line < layout.getLineCount(); line++) {
                // A line passes if it fits the width and starts right after whitespace. A line
                // that starts mid-word means StaticLayout had to split a word too long for the
                // width.
                wordsFit &= layout.getLineWidth(line) <= width && (line == 0 || layout.getLineStart(line) == 0
                        || Character.isWhitespace(getText().charAt(layout.getLineStart(line) - 1)));
            }
            if (layout.getHeight() <= height && wordsFit) {
                low = size;
            } else {
                high = size - 1;
            }
        }
        setTextSize(low);
    }
}
