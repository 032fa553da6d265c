package app.callbacks;

import com.FenroVel.EViteMaker.models.EventItem;

import app.garvotec.AppState;

import java.util.function.Consumer;

/**
 * Preselects in the current EventAdapter those events whose names appear in
 * the "selectevent" preference (the occasions saved last).
 */
public final class EventItemCollector2 implements Consumer {
    public final CategoryClickListener parent;

    public EventItemCollector2(CategoryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void accept(Object obj) {
        CategoryClickListener parent = this.parent;
        EventItem item = (EventItem) obj;
        if (AppState.prefs.getStringList("selectevent").contains(item.getEventName())) {
            // Writes into the activity's current adapter, so the adapter has to be assigned before
            // this consumer runs.
            parent.activity.paymentDialogBuilder.selectedEvents.add(item);
        }
    }
}
