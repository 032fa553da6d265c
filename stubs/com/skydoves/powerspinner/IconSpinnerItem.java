// Stand-in for skydoves' IconSpinnerItem (the library is not served): a spinner entry's text and icon.
package com.skydoves.powerspinner;

import android.graphics.drawable.Drawable;

public class IconSpinnerItem {
    public final CharSequence text;
    public final Drawable icon;

    public IconSpinnerItem(CharSequence text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }
}
