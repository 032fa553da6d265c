/*
 * Holds one animation segment: a start and end value, the frames where it begins and ends, and
 * either one interpolator or separate x and y interpolators. getStartProgress and getEndProgress
 * turn those frames into fractions of the composition's length and cache each result on the first
 * call. containsProgress then uses both to test whether a progress value falls inside the segment.
 * Without a composition the segment spans the whole range from 0 to 1.
 */
package animation3;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks the progress as not yet computed; getEndProgress replaces it on its
     * first call.
     */
    public float endProgress = Float.MIN_VALUE;
    public T endValue;
    public PointF endPoint = null;
    public float endValueFloat = -3.9876458E06F;
    public int endValueInt = 784923401;

    public final Interpolator interpolator;

    public final float startFrame;

    /**
     * Same not-yet-computed marker as endProgress, filled in by getStartProgress.
     */
    public float startProgress = Float.MIN_VALUE;

    public PointF startPoint = null;

    public final T startValue;
    public float startValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;

    public final Interpolator xInterpolator;

    public final Interpolator yInterpolator;

    public Keyframe(LottieComposition composition,
                    T startValue, T endValue,
                    Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Uses separate x and y interpolators. A null endFrame makes getEndProgress report 1.0.
     */
    public Keyframe(LottieComposition composition,
                    T startValue, T endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator,
                    Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a static segment holding one value: with no composition, progress runs from 0 to 1,
     * and with no interpolators isStatic returns true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Half-open range: with start 0.25 and end 0.5, progress 0.25 is inside and 0.5 is not, so two
     * adjacent segments never both claim their shared boundary.
     */
    public boolean containsProgress(float progress) {
        return (progress >= getStartProgress() && progress < getEndProgress());
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // End is the start progress plus the segment's length in frames over the
                // composition's duration; with composition start 0, duration 60, startFrame 10 and
                // endFrame 40 this gives 10/60 + 30/60 ≈ 0.667.
                this.endProgress = ((((float) this.endFrame) - startFrame) / this.composition.getDurationFrames()) + getStartProgress();
            }
        }
        return this.endProgress;
    }

    public float getStartProgress() {
        LottieComposition composition2 = this.composition;
        if (composition2 == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Measured from the composition's first frame, so startFrame 10 with composition start
            // 0 and duration 60 yields about 0.167.
            this.startProgress = (startFrame - composition2.getStartFrame()) / composition2.getDurationFrames();
        }
        return this.startProgress;
    }

    public boolean isStatic() {
        // True only when all three interpolators are null, as the single-value constructor sets
        // them.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue
                + ", startFrame=" + this.startFrame
                + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator
                + '}';
    }
}
