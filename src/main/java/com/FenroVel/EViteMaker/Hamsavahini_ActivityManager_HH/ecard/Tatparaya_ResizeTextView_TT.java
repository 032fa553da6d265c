package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a poster text box: a TextView whose size never goes below the minimum the editor
 * sets from the template's font size.
 */
public class Tatparaya_ResizeTextView_TT extends AppCompatTextView {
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

    public float getMinTextSize() {
        return minTextSize;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
    }
}
