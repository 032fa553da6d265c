/*
 * An AppCompatEditText that adds no behaviour of its own; both constructors only pass their
 * arguments to the superclass.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the add-text dialog.
 */
public class Tatparaya_FitEditText_TT extends AppCompatEditText {
    public Tatparaya_FitEditText_TT(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor, passing the XML attributes.
     */
    public Tatparaya_FitEditText_TT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
