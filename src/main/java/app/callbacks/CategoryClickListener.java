/*
 * Click handler that rebuilds the event list in the main activity's filter RecyclerView. It reads
 * a nested map, keyed first by icons[0] and then by a display-language key or "Icons", and turns
 * the matched items into EventItem objects with EventItemCollector. The items go into a new
 * EventAdapter stored on the activity, and EventItemCollector2 marks saved selections in it. It
 * then colours the occasion tab as selected and the other three tabs as unselected.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.R;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.EventItem;

import app.invite.ui.EventAdapter;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CategoryClickListener implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH activity;
    public final String[] icons;
    public final String[] names;
    /**
     * Raw nested map: the outer key is a category name, and the inner keys are display-language
     * keys or "Icons" with list values.
     */
    public final Map map;

    public CategoryClickListener(Hamsavahini_MainActivity_HH activity, String[] names, String[] icons, Map map) {
        this.activity = activity;
        this.names = names;
        this.icons = icons;
        this.map = map;
    }

    @Override
    public void onClick(View view) {
        // Any exception, such as a NullPointerException from a missing map entry or a failed cast,
        // is swallowed, and the steps already done stay in place.
        try {
            // Only names[0] is used, turned into the inner key for the item list.
            String displayLanguageKey = this.activity.toDisplayLanguageKey(this.names[0]);
            // True when some entry of activity.languageOptions equals icons[0] ignoring case. When
            // false, both lists are empty and the adapter shows no events.
            boolean anyMatch = this.activity.languageOptions.stream().anyMatch(new NameMatchPredicate(this.icons));

            List itemList = anyMatch ? (List) ((Map) this.map.get(this.icons[0])).get(displayLanguageKey) : Collections.emptyList();
            // The icon list is looked up under the lower-cased icons[0], while the item list uses
            // icons[0] as given, so the map must hold the category under its lower-case name for
            // icons to be found.
            List<String> iconList = anyMatch ? (List) ((Map) this.map.get(this.icons[0].toLowerCase())).get("Icons") : Collections.emptyList();
            ArrayList<EventItem> eventList = new ArrayList<>();
            AtomicInteger adapterPosition = new AtomicInteger();
            itemList.forEach(new EventItemCollector(eventList, iconList, adapterPosition));
            Hamsavahini_MainActivity_HH hamsavahini_mainActivity_hh = this.activity;
            // The adapter must be stored on the activity before EventItemCollector2 runs, because
            // that collector adds items to activity.paymentDialogBuilder.selectedEvents. The
            // Function1 passed here returns null and does nothing else.
            hamsavahini_mainActivity_hh.paymentDialogBuilder = new EventAdapter(this.activity, eventList, new Function1() {
                @Override
                public Object invoke(Object p1) {
                    return null;
                }
            });
            eventList.forEach(new EventItemCollector2(this));
            Hamsavahini_MainActivity_HH hamsavahini_mainActivity_hh3 = this.activity;
            hamsavahini_mainActivity_hh3.filterRecyclerView.setAdapter(hamsavahini_mainActivity_hh3.paymentDialogBuilder);
            Hamsavahini_MainActivity_HH hamsavahini_mainActivity_hh4 = this.activity;
            hamsavahini_mainActivity_hh4.filterTextAll.setTextColor(ContextCompat.getColor(hamsavahini_mainActivity_hh4, R.color.filter_tab_text));
            Hamsavahini_MainActivity_HH hamsavahini_mainActivity_hh5 = this.activity;
            hamsavahini_mainActivity_hh5.filterTextLanguage.setTextColor(ContextCompat.getColor(hamsavahini_mainActivity_hh5, R.color.filter_tab_text));
            Hamsavahini_MainActivity_HH hamsavahini_mainActivity_hh6 = this.activity;
            hamsavahini_mainActivity_hh6.filterTextReligion.setTextColor(ContextCompat.getColor(hamsavahini_mainActivity_hh6, R.color.filter_tab_text));
            Hamsavahini_MainActivity_HH hamsavahini_mainActivity_hh7 = this.activity;
            // Only the occasion tab gets filter_tab_selected. The all, language and religion tabs
            // are reset to filter_tab_text.
            hamsavahini_mainActivity_hh7.filterTextOccasion.setTextColor(ContextCompat.getColor(hamsavahini_mainActivity_hh7, R.color.filter_tab_selected));
        } catch (Exception ignored) {
        }
    }
}
