/*
 * Handles a tap on a category filter by building the filter list the main activity shows. The
 * language options stored in the map under values[0] are copied into the activity and turned into
 * CategoryItem2 entries by a SelectionCollector. Those entries are re-marked against the current
 * filter text. They then go to a new FilterListAdapter whose StringChoiceCallback shares the same
 * filters and indices arrays.
 */
package app.callbacks;

import android.view.View;

import app.adapters.FilterListAdapter;
import app.garvotec.CategoryItem2;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class CategoryFilterClickListener implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH activity;
    public final String[] names;
    public final Map map;
    public final String[] values;
    public final int[] indices;
    public final String[] filters;

    public CategoryFilterClickListener(Hamsavahini_MainActivity_HH activity, String[] names,
                                       Map map, String[] values, int[] indices, String[] filters) {
        this.activity = activity;
        this.names = names;
        this.map = map;
        this.values = values;
        this.indices = indices;
        this.filters = filters;
    }

    @Override
    public void onClick(View v) {
        String[] names = this.names;
        String name = names[0];
        // The map is keyed with values[0]. A missing key yields an empty list, so no items are
        // built and the adapter receives an empty list.
        activity.languageOptions = name.equals(names[0]) ? (List)map.getOrDefault(this.values[0], Collections.emptyList()) : Collections.emptyList();
        ArrayList<CategoryItem2> list = new ArrayList();
        Consumer consumer = new SelectionCollector(new int[] { 0 },// counter
                indices, // Selected Index
                new ArrayList(), // values
                list, //output
                this.values);
        activity.languageOptions.forEach(consumer);
        // Selection is reset by a case-insensitive name match with filters[0], which replaces the
        // index-based flag the collector set.
        for( CategoryItem2 item : list){
            if(item.name.toLowerCase().equals(filters[0].toLowerCase()))
                item.selected = true;
            else
                item.selected = false;
        }
        
        StringChoiceCallback listener = new StringChoiceCallback(this.filters, list, indices);
        activity.filterAdapter = new FilterListAdapter(list, listener);
        activity.updateFilterList(activity.filterAdapter, list, activity.filterTextReligion);
    }
}
