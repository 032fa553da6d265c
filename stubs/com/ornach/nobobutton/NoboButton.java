// Stand-in for NoboButton (the library is not served): a button with a text and an icon on its start side.
package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NoboButton extends AppCompatButton {
    public NoboButton(Context context) {
        super(context);
    }

    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableResource(int resource) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(resource, 0, 0, 0);
    }
}
