/*
 * Moves the highlight of a CategoryMenuAdapter to the tapped row, redraws the previous and new
 * rows, then reports the tapped position to the adapter's listener as a decimal string, e.g. 3
 * becomes "3".
 */
package app.invite.ui;

import android.view.View;

public final class ItemSelectListener2
implements View.OnClickListener
{
    public final CategoryMenuAdapter adapter;
    public final int position;

    public ItemSelectListener2(CategoryMenuAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        int n = adapter.selectedPosition;
        adapter.selectedPosition = this.position;
        adapter.notifyItemChanged(n);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onSelected(this.position + "");
    }
}
