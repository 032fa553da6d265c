/*
 * Click handler that reapplies the main activity's filter with the bound item, the item list and
 * the activity's filterTextLanguage. The filter text is read at click time, not when the listener
 * is created.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import app.garvotec.CategoryItem2;

import java.util.List;

public class SelectionClickListener2 implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH activity;
    public final CategoryItem2 item;
    public final List items;

    public SelectionClickListener2(Hamsavahini_MainActivity_HH activity, CategoryItem2 item, List items) {
        this.activity = activity;
        this.item = item;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        activity.updateFilterList(item, items, activity.filterTextLanguage);
    }
}
