// Stand-in for NoboButton (com.ornach.nobobutton, not served): a button-like row of an icon and a label.
package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoboButton extends LinearLayout {
    private final ImageView icon;
    private final TextView label;

    public NoboButton(Context context) {
        this(context, null);
    }

    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        icon = new ImageView(context);
        label = new TextView(context);
        addView(icon);
        addView(label);
        if (attrs != null) {
            label.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
    }

    public void setText(String text) {
        label.setText(text);
    }

    public CharSequence getText() {
        return label.getText();
    }

    public void setDrawableResource(int resId) {
        icon.setImageResource(resId);
    }
}
