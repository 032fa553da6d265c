/*
 * Click listener bound to one category item and its list. A click asks the main activity to update
 * its filter list with them and with the filterTextAll value read at click time.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

import java.util.List;

import app.garvotec.CategoryItem2;

public class SelectionClickListener implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH activity;
    public final CategoryItem2 item;
    public final List items;

    public SelectionClickListener(Hamsavahini_MainActivity_HH activity, CategoryItem2 item, List items) {
        this.activity = activity;
        this.item = item;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        activity.updateFilterList(item, items, activity.filterTextAll);
    }

}
