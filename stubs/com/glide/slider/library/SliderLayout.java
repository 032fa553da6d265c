// Stand-in for GlideSlider's SliderLayout (the library is not served): shows one slide at a time
// and moves to the next every `duration` ms while it is on screen. Transformers, indicators and
// custom animations are accepted and not drawn.
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike GlideSlider's layout, which can be swiped between slides, this stub changes slides only
 * on its timer and shows no page animation.
 */
public class SliderLayout extends FrameLayout {
    public enum Transformer { Default, DepthPage }

    public enum PresetIndicators { Center_Bottom }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private int current;
    private long duration = 4000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) show((current + 1) % slides.size());
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        View view = slide.getView();
        view.setVisibility(slides.size() - 1 == current ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeAllSliders() {
        slides.clear();
        removeAllViews();
        current = 0;
    }

    public int getCurrentPosition() {
        return current;
    }

    private void show(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        current = position;
    }

    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
        removeCallbacks(next);
        if (isAttachedToWindow()) postDelayed(next, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
