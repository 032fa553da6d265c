/*
 * Draws a horizontal range selector: a background bar spans the x coordinates leftX to rightX,
 * with a thumb drawable at each end, and touch drags move either end or the whole range. Sizes,
 * gravity, tint and drawables are read once from XML attributes in the constructor. onSizeChanged
 * then resets the range to the padded width, which also sets the bounds every later drag is
 * clamped to. onDraw stores each thumb's drawn centre in its Thumb.position, and onTouchEvent
 * hit-tests move coordinates against those positions, so a thumb can only be grabbed after at
 * least one draw.
 */
package com.android.rangeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.FenroVel.EViteMaker.R;

/**
 * Seek bar view to select values for the range using min/max thumbs.
 * Supports setting thumbs with arbitrary sizes, dragging only using thumbs,
 * and also entirely using initial touch.
 */
public class RangeSeekBarView extends View {

    /**
     * Per-handle drag state: pressed stays set while a gesture owns this handle, and position is
     * the x used for hit-testing, written by onDraw.
     */
    public class Thumb {
        public boolean pressed;
        public float position;
    }
    /** min and max coordinates (in pixels) */
    public float minBound, maxBound;
    /** left and right coordinates (in pixels) */
    public float leftX, rightX;
    /** factor to restrict left and right coordinates */
    public float minRangeFactor;
    /** the tops and bottoms (in pixels) of the range background */
    public float rangeTop, rangeBottom;
    /** last touch x (in pixels) */
    public float lastTouchX;

    public Drawable backgroundDrawable;
    public Drawable leftThumbDrawable, rightThumbDrawable;

    public Paint tracePaint;
    public RectF rangeRect;

    /**
     * Edge length in pixels of the square thumb box; onTouchEvent also uses it as the grab
     * distance around a thumb's position.
     */
    public int thumbSize;
    /** the thumb padding (in pixels) */
    public int thumbPadding;
    /** the thumb gravity orientation in the thumb region */
    public final int thumbGravity;
    /** the thumb gravity mirrored horizontally, used for the right thumb */
    public int thumbGravityFlipped;
    /** whether to highlight the area outside the range or not */
    public boolean showTrace;

    /**
     * When true, a drag that starts strictly between the two edges slides the whole range.
     */
    public final boolean moveOnTouch;

    public Thumb leftThumb = new Thumb();
    public Thumb rightThumb = new Thumb();
    /**
     * Stands for dragging the range body; only its pressed flag is read or written.
     */
    public Thumb centerThumb = new Thumb();

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new PointF();
        rangeRect = new RectF();

        // Attributes.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RangeSeekBarView, 0, 0);

        // Default is 20dp rounded to whole pixels, e.g. density 1.33 gives 26.6 + 0.5 = 27.1,
        // truncated to 27.
        thumbSize = (int) a.getDimension(R.styleable.RangeSeekBarView_thumb_size,
                (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f));
        thumbPadding = a.getDimensionPixelSize(R.styleable.RangeSeekBarView_thumb_padding, 0);
        showTrace = a.getBoolean(R.styleable.RangeSeekBarView_show_trace, true);
        moveOnTouch = a.getBoolean(R.styleable.RangeSeekBarView_move_on_touch, true);
        thumbGravity = a.getInt(R.styleable.RangeSeekBarView_thumbGravity, Gravity.CENTER);

        // Mirrors only the horizontal part so the right thumb sits on the opposite side of its
        // edge, e.g. TOP|LEFT becomes TOP|RIGHT; centred or unset horizontal gravity is kept as
        // is.
        int vGravity = thumbGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int hGravity = thumbGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        thumbGravityFlipped = hGravity == Gravity.RIGHT ? (vGravity | Gravity.LEFT)
                : (hGravity == Gravity.LEFT ? vGravity | Gravity.RIGHT : thumbGravity);

        final int thumbResId = a.getResourceId(R.styleable.RangeSeekBarView_thumbSrc, -1);
        if (thumbResId != -1) {
            leftThumbDrawable = ContextCompat.getDrawable(getContext(), thumbResId);
        }

        if (leftThumbDrawable != null) {
            // A new drawable from the constant state gets its own bounds, so positioning one thumb
            // does not move the other. Without a constant state both thumbs share one instance,
            // which still works because onDraw sets bounds right before each draw.
            if (leftThumbDrawable.getConstantState() != null) {
                rightThumbDrawable = leftThumbDrawable.getConstantState().newDrawable();
                rightThumbDrawable.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                rightThumbDrawable.setAutoMirrored(true);
            } else {
                rightThumbDrawable = leftThumbDrawable;
            }

            if (a.hasValue(R.styleable.RangeSeekBarView_srcTint)) {
                ColorStateList tint = a.getColorStateList(R.styleable.RangeSeekBarView_srcTint);
                // mutate() before tinting keeps the tint from spreading to other drawables that
                // share the same constant state.
                leftThumbDrawable = leftThumbDrawable.mutate();
                DrawableCompat.setTintList(leftThumbDrawable, tint);
                rightThumbDrawable = rightThumbDrawable.mutate();
                DrawableCompat.setTintList(rightThumbDrawable, tint);
            }
        }

        final int backgroundResId = a.getResourceId(
                R.styleable.RangeSeekBarView_background, R.drawable.background);
        if (backgroundResId != -1) {
            backgroundDrawable = ContextCompat.getDrawable(getContext(), backgroundResId);
        }

        // The trace colour is the background colour at alpha 128, e.g. opaque 0xFFFF0000 becomes
        // 0x80FF0000. A white background, or a drawable whose colour can't be read, falls back to
        // half-transparent black.
        if (showTrace) {
            int color = Color.WHITE;
            final Drawable drawable = backgroundDrawable;
            if (drawable instanceof GradientDrawable) {
                ColorStateList colorStateList = ((GradientDrawable) drawable).getColor();
                if (colorStateList != null) {
                    color = colorStateList.getDefaultColor();
                }
            } else if (drawable instanceof ColorDrawable) {
                color = ((ColorDrawable) drawable).getColor();
            }
            color = (color != Color.WHITE) ? ColorUtils.setAlphaComponent(color, 128) : Color.parseColor("#80000000");
            tracePaint.setColor(color);
        }
        // Recycled only after every attribute above has been read.
        a.recycle();
    }

    /**
     * Set the minimum range the seek bar can support. This is a number in [0;1]
     * defining the smallest size of the range as fraction of the total maximum
     * possible range.
     */
    public void setMinValueFactor(final float value) {
        // Not clamped; isRangeTooSmall and the drag handlers in onTouchEvent read it.
        minRangeFactor = value;
    }

    /**
     * Builds a thumbSize square. Vertically it is centred, bottom-aligned, or top-aligned by
     * default. Horizontally, with thumbSize 40, padding 4 and center 100: CENTER_HORIZONTAL gives
     * 80..120, RIGHT gives 104..144, and anything else gives 56..96, to the left of the edge.
     */
    public final Rect computeThumbRect(final int center, final int gravity) {
        final Rect r = new Rect();
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
        case Gravity.CENTER_VERTICAL:
            r.top = (getHeight() - thumbSize) / 2;
            r.bottom = (getHeight() + thumbSize) / 2;
            break;
        case Gravity.BOTTOM:
            r.top = getHeight() - thumbSize;
            r.bottom = getHeight();
            break;
        default:
            r.top = 0;
            r.bottom = thumbSize;
        }
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
        case Gravity.CENTER_HORIZONTAL:
            r.left = center - thumbSize / 2;
            break;
        case Gravity.RIGHT:
            r.left = center + thumbPadding;
            break;
        default:
            r.left = center - thumbSize - thumbPadding;
        }
        r.right = r.left + thumbSize;
        return r;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Before layout gives the view a size there is nothing to draw, and the thumb positions
        // keep their previous values.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        rangeRect.set(leftX, rangeTop, rightX, rangeBottom);

        if (backgroundDrawable != null) {
            // When the range does not cover the whole track, the full track is drawn faded first.
            // Alpha is reset to 255 because the drawable keeps it, and the range part drawn next
            // must be opaque.
            if (showTrace && (leftX > minBound || maxBound > rightX)) {
                backgroundDrawable.setBounds((int) minBound, (int) rangeTop, (int) maxBound, (int) rangeBottom);
                backgroundDrawable.setAlpha(90);
                backgroundDrawable.draw(canvas);
                backgroundDrawable.setAlpha(255);
            }

            backgroundDrawable.setBounds((int) rangeRect.left, (int) rangeRect.top, (int) rangeRect.right, (int) rangeRect.bottom);
            backgroundDrawable.draw(canvas);
        }

        if (leftThumbDrawable != null) {
            leftThumbDrawable.setBounds(computeThumbRect((int) leftX, thumbGravity));
            leftThumbDrawable.draw(canvas);
            // Stores the box centre, not the edge. With LEFT gravity, leftX 100, size 40 and
            // padding 4, the box is 56..96, so position is 76.
            leftThumb.position = leftThumbDrawable.getBounds().left + thumbSize/2;
        } else {
            leftThumb.position = leftX;
        }

        if (rightThumbDrawable != null) {
            rightThumbDrawable.setBounds(computeThumbRect((int) rightX, thumbGravityFlipped));
            rightThumbDrawable.draw(canvas);
            rightThumb.position = rightThumbDrawable.getBounds().left + thumbSize/2;
        } else {
            rightThumb.position = rightX;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without an exact height, the view wraps to one thumb plus vertical padding; the width is
        // the spec size as given.
        if (heightMode != MeasureSpec.EXACTLY) {
            final int minHeight = thumbSize + getPaddingBottom() + getPaddingTop();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), minHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every size change resets the selection to the full padded width and moves the drag
        // bounds with it.
        minBound = leftX = (float) getPaddingLeft();
        maxBound = rightX = (float) (w - getPaddingRight());

        rangeTop = getPaddingTop();
        rangeBottom = (float) (h - getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets a disabled view pass the gesture on.
        if (!isEnabled()) {
            return false;
        }
        boolean needsInvalidate;
        switch (ev.getActionMasked()) {
            // Consuming DOWN is what makes the later MOVE events arrive; the x recorded here is
            // the origin of the first delta.
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = ev.getX();
                ev.getPointerId(0);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Deltas are taken between consecutive moves, e.g. a last x of 150 and a new x of
                // 162 give +12.
                final float x = ev.getX(0);
                final float deltaTouchX = x - lastTouchX;
                lastTouchX = x;

                // Checks run in priority order: a handle already pressed, then a new grab near the
                // left thumb before the right, then the range body. A flag stays set until UP or
                // CANCEL, so a drag keeps its target even when the finger passes the other thumb.
                needsInvalidate = true;
                if (leftThumb.pressed) {
                    // Clamps leftX into [minBound, rightX], then enforces the minimum width. With
                    // bounds 0..400 and factor 0.25, the minimum is 100, so dragging leftX to 250
                    // while rightX is 300 snaps it back to 200.
                    leftX = Math.max(minBound, Math.min(
                            leftX + deltaTouchX, rightX));
                    if (isRangeTooSmall()) {
                        leftX = rightX - getAvailableWidth() * minRangeFactor;
                    }
                } else if (rightThumb.pressed) {
                    // Mirror of the left case: clamps rightX into [leftX, maxBound] and pushes it
                    // out to leftX plus the minimum width.
                    rightX = Math.max(Math.min(rightX + deltaTouchX,
                            maxBound), leftX);
                    if (isRangeTooSmall()) {
                        rightX = leftX + getAvailableWidth() * minRangeFactor;
                    }
                } else if (centerThumb.pressed) {
                    shiftRange(deltaTouchX);
                } else if (Math.abs(x - leftThumb.position) <= thumbSize) {
                    leftX = Math.max(minBound, Math.min(leftX + deltaTouchX, rightX));
                    leftThumb.pressed = true;
                } else if (Math.abs(x - rightThumb.position) <= thumbSize) {
                    rightX = Math.max(Math.min(rightX + deltaTouchX, maxBound), leftX);
                    rightThumb.pressed = true;
                } else if (moveOnTouch && x > leftX && x < rightX) {
                    shiftRange(deltaTouchX);
                    centerThumb.pressed = true;
                } else
                    needsInvalidate = false;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any release or cancel frees every handle, so the next gesture starts a fresh hit
                // test.
                leftThumb.pressed = rightThumb.pressed = false;
                centerThumb.pressed = false;
                needsInvalidate = false;
                break;
            default:
                needsInvalidate = false;
                break;
        }

        // Redraws only when an edge may have moved.
        if (needsInvalidate) {
            invalidate();
        }
        return super.onTouchEvent(ev);
    }

    /** Return whether the range is too short per {@link #minRangeFactor}. */
    public final boolean isRangeTooSmall() {
        // Compares the range as a fraction of the track, e.g. 80 of 400 is 0.2, which is too small
        // for a factor of 0.25. A factor of zero or less disables the check.
        return minRangeFactor > 0f && (rightX - leftX) / getAvailableWidth() < minRangeFactor;
    }

    /**
     * Moves both edges together and keeps the width, stopping at whichever bound would be crossed.
     * With bounds 0..400, an edge pair of 10..110 and a delta of -30, the range lands at 0..100.
     */
    public final void shiftRange(final float deltaX) {
        final float rangeWidth = rightX - leftX;
        if (leftX + deltaX < minBound) {
            leftX = minBound;
            rightX = leftX + rangeWidth;
        } else if (rightX + deltaX > maxBound) {
            rightX = maxBound;
            leftX = rightX - rangeWidth;
        } else {
            leftX = leftX + deltaX;
            rightX = rightX + deltaX;
        }
    }

    /**
     * Padded track width set by onSizeChanged; it is zero until the first size change.
     */
    public final float getAvailableWidth() {
        return maxBound - minBound;
    }
}
