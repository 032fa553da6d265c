/*
 * Turns vertical drags on a RecyclerView's rows into moveItem calls on the adapter. Swiping is off
 * because the swipe flags are 0 and onSwiped does nothing.
 */
package ui.reorder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of a CompositionAdapter be dragged up and down; no swipe.
 */
public class CompositionTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final CompositionAdapter adapter;

    public CompositionTouchCallback(CompositionAdapter adapter) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Returning true reports the move as done, so ItemTouchHelper keeps dragging from the new
        // position.
        adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
