/*
 * Moves the single selection of a ThemeCategoryAdapter to the clicked row, redraws the affected
 * rows and reports the new position to the adapter's listener.
 */
package app.invite.ui;

import android.view.View;

public final class SelectedPositionClickListener implements View.OnClickListener{

    public final ThemeCategoryAdapter adapter;
    public final int position;

    public SelectedPositionClickListener(ThemeCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ThemeCategoryAdapter adapter = this.adapter;
        int position = this.position;
        // Both the old and the new row are notified, so the previous highlight is redrawn off. If
        // the selected row is clicked again, that row is simply notified twice.
        int prev = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(prev);
        adapter.notifyItemChanged(adapter.selectedPosition);
        // The listener receives the position as text, so row 3 reports "3".
        adapter.listener.onSelected(position+"");
    }
}
