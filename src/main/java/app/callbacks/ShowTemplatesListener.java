package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

import java.util.List;

import app.garvotec.CategoryItem2;

/**
 * Applies the garvotec filter to the stored category and items when tapped.
 */
public class ShowTemplatesListener implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH activity;
    public final CategoryItem2 categoryItem;
    public final List items;

    public ShowTemplatesListener(Hamsavahini_MainActivity_HH activity, CategoryItem2 categoryItem, List items) {
        this.activity = activity;
        this.categoryItem = categoryItem;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // Reads the activity's filterTextGarvotec at click time, not a value captured at
        // construction.
        activity.updateFilterList(categoryItem, items, activity.filterTextGarvotec);
    }
}
