/*
 * Moves the single selected row in a CategoryItemAdapter to the tapped position and refreshes the
 * previous and new rows so the highlight follows the tap.
 */
package app.invite.ui;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
	public final CategoryItemAdapter adapter;
	public final int position;

	public SelectionClickListener(CategoryItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		int previousPosition = adapter.selectedPosition;
		adapter.selectedPosition = position;
		adapter.notifyItemChanged(previousPosition);
		adapter.notifyItemChanged(adapter.selectedPosition);
	}
}
