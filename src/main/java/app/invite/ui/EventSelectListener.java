/*
 * Handles a tap on an event row by adding its EventItem to the adapter's shared selectedEvents
 * collection if absent, or removing it if present. It then redraws that row and passes the new
 * size to onItemClick.
 */
package app.invite.ui;

import android.view.View;

import com.FenroVel.EViteMaker.models.EventItem;

public final class EventSelectListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final EventItem item;
    public final int position;

    public EventSelectListener(EventAdapter adapter, EventItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // toggle the item's selection and report the new selection count
        if (adapter.selectedEvents.contains(item)) {
            // contains and remove compare items by their equals method, so two equal items count
            // as one selection.
            adapter.selectedEvents.remove(item);
        } else {
            adapter.selectedEvents.add(item);
        }
        // Only the row at the position captured when this listener was made is redrawn.
        adapter.notifyItemChanged(position);
        adapter.onItemClick.invoke(adapter.selectedEvents.size());
    }
}
