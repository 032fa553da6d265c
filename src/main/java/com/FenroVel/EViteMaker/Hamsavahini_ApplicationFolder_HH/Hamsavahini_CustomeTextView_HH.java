/*
 * A TextView that sets a bundled bold font from each constructor, loading the asset once and
 * sharing it through a typeface cache keyed by file name.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fonts.Typefaces;

public class Hamsavahini_CustomeTextView_HH extends TextView {
    public Hamsavahini_CustomeTextView_HH(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public Hamsavahini_CustomeTextView_HH(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public Hamsavahini_CustomeTextView_HH(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    public final void applyCustomFont(Context context) {
        // Typefaces are cached so the asset is loaded only once
        Typeface customFont = Typefaces.cache.get("FuturaMaxiBold.otf");
        if (customFont == null) {
            try {
                customFont = Typeface.createFromAsset(context.getAssets(), "font/FuturaMaxiBold.otf");
                Typefaces.cache.put("FuturaMaxiBold.otf", customFont);
            } catch (Exception e) {
                // On failure null reaches setTypeface, which keeps the default typeface, and
                // nothing is cached, so the next view tries the asset again.
                customFont = null;
            }
        }
        setTypeface(customFont);
    }
}
