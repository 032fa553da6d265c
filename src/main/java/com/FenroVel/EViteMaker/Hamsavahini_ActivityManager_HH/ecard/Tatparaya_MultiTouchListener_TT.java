/*
 * Stores the last raw pointer position and the last two-finger angle between events, so each move
 * applies only the change since the previous event. Raw screen coordinates are used, so moving the
 * view does not shift the reference point. After every move the centre check runs before
 * onTouchMoveCallback. On release, onTouchUpCallback comes before onTouchUpClick. These fields
 * hold the state of one gesture at a time.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.view.MotionEvent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_Stickermodule_TT.Tatparaya_AutofitTextRel_TT;

/**
 * Selects the touched layer (shows its frame), drags it with one finger and, when rotation is
 * enabled, turns it with two. While it moves it tells the callback whether its centre sits on the
 * parent's middle (onMidX, onMidY, onMidXY) or not (onXY), so the editor can show its guide lines.
 */
public class Tatparaya_MultiTouchListener_TT implements View.OnTouchListener {
    /**
     * Tolerance in pixels: a centre within 5 px of the parent's middle counts as being on it.
     */
    private static final float MID_SNAP = 5.0f;
    /**
     * Rotation is on by default. With enableRotation(false), a two-finger move does nothing,
     * because the drag branch needs exactly one pointer.
     */
    private boolean isRotateEnabled = true;
    private TouchCallbackListener listener;
    private float lastX;
    private float lastY;
    private float lastAngle;

    public interface TouchCallbackListener {
        void onTouchCallback(View view, MotionEvent event);

        void onTouchUpCallback(View view, MotionEvent event);

        void onTouchMoveCallback(View view, MotionEvent event);

        void onTouchUpClick(View view);

        void onMidXY(View view);

        void onXY(View view);

        void onMidX(View view);

        void onMidY(View view);
    }

    /**
     * Returns this so that setup calls can be chained.
     */
    public Tatparaya_MultiTouchListener_TT enableRotation(boolean enable) {
        this.isRotateEnabled = enable;
        return this;
    }

    public Tatparaya_MultiTouchListener_TT setOnTouchCallbackListener(TouchCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    private static float angle(MotionEvent event) {
        // atan2 of the vector from pointer 0 to pointer 1 gives its direction in degrees, from
        // -180 to 180. Pointers level from left to right give 0; pointer 1 straight below gives
        // 90, because screen y grows downward.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (listener != null) {
                    listener.onTouchCallback(view, event);
                }
                // The editor has cleared every layer's frame; the touched one is now the selected one.
                if (view instanceof Tatparaya_StickerView_TT) {
                    ((Tatparaya_StickerView_TT) view).setBorderVisibility(true);
                } else if (view instanceof Tatparaya_AutofitTextRel_TT) {
                    ((Tatparaya_AutofitTextRel_TT) view).setBorderVisibility(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Only the second finger sets the base angle; a third finger leaves it
                    // unchanged.
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // NaN marks the position as stale. After a finger lifts, pointer 0 may be a
                // different finger, so the next one-finger move only re-anchors instead of making
                // the view jump.
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRotateEnabled && event.getPointerCount() == 2) {
                    float now = angle(event);
                    // Adds the angle change since the last event. Crossing the wrap from 179 to
                    // -179 adds -358 degrees, which looks the same on screen as turning 2 degrees.
                    view.setRotation(view.getRotation() + now - lastAngle);
                    lastAngle = now;
                } else if (event.getPointerCount() == 1) {
                    if (!Float.isNaN(lastX)) {
                        // Moves the view by the raw delta: a finger going from x = 100 to x = 130
                        // shifts the view 30 px right.
                        view.setX(view.getX() + event.getRawX() - lastX);
                        view.setY(view.getY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                reportMiddle(view);
                if (listener != null) {
                    listener.onTouchMoveCallback(view, event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUpCallback(view, event);
                    listener.onTouchUpClick(view);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void reportMiddle(View view) {
        // Skips the check when there is no listener or the parent is not a View, because the
        // parent's size is needed.
        if (listener == null || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        // Compares the view's centre with the parent's: a 200-wide view at x = 398 in a 1000-wide
        // parent has its centre at 498, 2 px from 500, so midX is true.
        boolean midX = Math.abs(view.getX() + view.getWidth() / 2.0f - parent.getWidth() / 2.0f) <= MID_SNAP;
        boolean midY = Math.abs(view.getY() + view.getHeight() / 2.0f - parent.getHeight() / 2.0f) <= MID_SNAP;
        // Both axes are checked first, so onMidXY takes precedence over the single-axis calls.
        // Exactly one of the four callbacks fires per check.
        if (midX && midY) {
            listener.onMidXY(view);
        } else if (midX) {
            listener.onMidX(view);
        } else if (midY) {
            listener.onMidY(view);
        } else {
            listener.onXY(view);
        }
    }
}
