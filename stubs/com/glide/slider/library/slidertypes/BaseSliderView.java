// Stand-in for GlideSlider's BaseSliderView (the library is not served): one slide, an image
// loaded with Glide from a URL, reporting taps to its OnSliderClickListener.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Unlike GlideSlider's slide, which also takes a description, this stub keeps only an image URL
 * and a click listener.
 */
public abstract class BaseSliderView {
    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    private final Context context;
    private String url;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSliderClick(this);
        });
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(url).into(target);
    }

    public abstract View getView();
}
