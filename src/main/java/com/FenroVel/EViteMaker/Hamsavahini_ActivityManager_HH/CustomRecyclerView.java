/*
 * A RecyclerView whose touch handling can be switched off. When the switch is off, both the
 * intercept and the touch handler return false before reaching RecyclerView's own logic, thanks to
 * the short-circuit &&, so no scroll or fling can start.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose touches can be switched off, so a list stays still while the editor works.
 */
public class CustomRecyclerView extends RecyclerView {
    /**
     * Starts true, so the list behaves as a plain RecyclerView until setTouchEnabled(false) is
     * called.
     */
    private boolean touchEnabled = true;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }
}
