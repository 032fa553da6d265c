/*
 * Submit handler on the event screen. It reads the count shown in label; if that is neither empty
 * nor "0", it merges the adapter's selected event names with "Extra N" labels for the extra
 * numbers and logs them. It then stores the language, religion and category lookups and the
 * selection count in AppState. Next it saves the combined list and the first-start flag to
 * preferences, opens the main activity and closes this screen. Otherwise it only shows a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.garvotec.AppState;
import app.invite.ui.EventAdapter;
import kotlin.collections.CollectionsKt;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Event;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.EventItem;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class EventSubmitClickListener implements android.view.View.OnClickListener {
    /**
     * Its text, not the selection lists, decides whether the submit goes ahead.
     */
    public final TextView label;
    public final Activity_Event activity;
    public final EventAdapter adapter;
    /**
     * Elements are cast to Number, so every element must be numeric.
     */
    public final Set extraSelections;
    public final String langKey;
    public final String religionKey;
    public final String category;

    @Override
    public final void onClick(View view) {
        String eventCount = label.getText().toString();
        // Empty text and the text "0" both count as no selection. Any other text passes, even if
        // it is not a number.
        if ((eventCount.length() == 0 ? 1 : 0) == 0 && !Intrinsics.areEqual(eventCount, "0")) {
            Iterable selectedEvents = adapter.selectedEvents;
            for (EventItem item : (Iterable<EventItem>) selectedEvents) {
                Log.d("Selected Item", item.getEventName());
            }

            for (Object extra : (Iterable<?>) extraSelections) {
                Log.d("Extra Selected", "Extra " + ((Number) extra).intValue());
            }

            // collectionSizeOrDefault gives the size for a Collection and 10 otherwise; it only
            // sets the starting capacity.
            ArrayList eventNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedEvents, 10));
            for (EventItem item : (Iterable<EventItem>) selectedEvents) {
                eventNames.add(item.getEventName());
            }

            ArrayList extraNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraSelections, 10));
            Iterator iterator = extraSelections.iterator();
            while (iterator.hasNext()) {
                extraNames.add("Extra " + ((Number) iterator.next()).intValue());
            }

            // Event names come first, then extras. For example, events A and B with extra 3 give
            // "A, B, Extra 3".
            List combinedSelections = CollectionsKt.plus(eventNames, extraNames);
            Log.d("Combined Selections", CollectionsKt.joinToString(combinedSelections, ", ", "", "", -1, "...", null));
            Intent intent2 = new Intent(activity, Hamsavahini_MainActivity_HH.class);

            // Every case-sensitive occurrence of "varKeyLanguage" is removed from the language
            // key, and of "varKey" from the religion key. For example, "varKeyLanguage2" becomes
            // "2" before the lookup.
            String keyLanguageTemp = StringsKt.replace(langKey, "varKeyLanguage", "", false);
            String keyReligionTemp = StringsKt.replace(religionKey, "varKey", "", false);

            PreferenceStore store = PreferenceStore.INSTANCE;
            AppState.draftTitle = String.valueOf(store.lookup("language", keyLanguageTemp));
            AppState.favReligionId = String.valueOf(store.lookup("religion", keyReligionTemp));
            AppState.draftAudioPath = String.valueOf(store.lookup("category", category));
            // The combined count is stored as text; two events plus one extra give "3".
            AppState.draftVideoPath = new StringBuilder().append("")
                    .append(((ArrayList<?>) combinedSelections).size()).toString();
            PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
            AppState.prefs.setBoolean("pref_previously_started", true);
            ArrayList<String> selected = new ArrayList<>();
            for (String selection : (ArrayList<String>) combinedSelections) {
                selected.add(selection);
            }
            // The combined list is saved under "selectevent" before the main activity starts.
            AppState.prefs.setStringList("selectevent", selected);

            activity.startActivity(intent2);
            activity.finish();

        } else {
            Toast.makeText(activity, "Please select at least one event", Toast.LENGTH_SHORT).show();
        }
    }

    public EventSubmitClickListener(TextView label, Activity_Event activity, EventAdapter adapter, Set extraSelections, String
            langKey, String religionKey, String category) {
        this.label = label;
        this.activity = activity;
        this.adapter = adapter;
        this.extraSelections = extraSelections;
        this.langKey = langKey;
        this.religionKey = religionKey;
        this.category = category;
    }
}
