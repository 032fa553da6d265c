/*
 * Handles a tap on one background row: it passes the chosen index to the adapter's subclass, then
 * rebinds the previously selected row and the new one so only the new row shows its mark.
 */
package app.invite.ui;

import android.view.View;

public final class BackgroundSelectClick implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;
    @Override
    public final void onClick(View view) {
        BackgroundAdapter adapter = this.adapter;
        int position = this.position;
        adapter.selectItem(position, adapter.landscape);
        // Notifies the old index before overwriting it; moving from 3 to 5 rebinds row 3 with its
        // mark hidden, then row 5 with it shown.
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(position);
    }

    public BackgroundSelectClick(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
