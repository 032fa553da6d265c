/*
 * Pages a fixed list of views: each page is the list's own view, added to the pager's container
 * when created and removed when destroyed. The activity passed in is not kept.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_AddImagesActivity_HH;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {
    public final List views;

    public ImagePagerAdapter(Hamsavahini_AddImagesActivity_HH activity, List views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A position past the list's end, as after the list shrinks, is ignored rather than
        // throwing.
        if (views.size() > position) {
            container.removeView((View) views.get(position));
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View child = (View) views.get(position);
        container.addView(child);
        return child;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views themselves, so an identity comparison is enough.
        return view == object;
    }
}
