// Stand-in for denzcoskun's ImageSlider (the library is not served): shows the first image of its
// list with Glide, and each tap moves to the next image and reports the shown position to its
// ItemClickListener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's slider, which pages its images by swiping and shows their titles, this stub
 * shows one image with no title, and a tap moves it on to the next image.
 */
public class ImageSlider extends FrameLayout {
    private final ImageView image;
    private final List<SlideModel> slides = new ArrayList<>();
    private int current;
    private ItemClickListener listener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> {
            if (listener != null) listener.onItemSelected(current);
            if (!slides.isEmpty()) show((current + 1) % slides.size());
        });
    }

    public void setImageList(List<SlideModel> list) {
        slides.clear();
        slides.addAll(list);
        if (!slides.isEmpty()) show(0);
    }

    public List<SlideModel> getImageList() {
        return slides;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void show(int position) {
        current = position;
        SlideModel slide = slides.get(position);
        image.setScaleType(slide.scaleType == ScaleTypes.FIT ? ImageView.ScaleType.FIT_XY
                : slide.scaleType == ScaleTypes.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(getContext()).load(slide.imageUrl).into(image);
    }
}
