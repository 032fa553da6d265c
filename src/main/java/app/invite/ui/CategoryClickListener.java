/*
 * Handles a tap on a dashboard category: it moves the adapter's selection highlight to the tapped
 * row and opens the category data screen for that category.
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;

public class CategoryClickListener implements View.OnClickListener {

	public final DashboardCategoryAdapter adapter;

	public final int position;

	public CategoryClickListener(DashboardCategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Both the old and the new row are refreshed, so the old highlight is cleared and the new
		// one is drawn. Tapping the selected row again just redraws it twice.
		int previousIndex = adapter.selectedIndex;
		adapter.selectedIndex = position;
		adapter.notifyItemChanged(previousIndex);
		adapter.notifyItemChanged(position);
		Intent intent = new Intent(adapter.context, Hamsavahini_CategoeryDataActivity_HH.class);
		intent.putExtra("catId", adapter.categories.get(position).getCatid().toString());
		intent.putExtra("Title", adapter.categories.get(position).getCategoryName());
		// This listener always sends the subcategory id as the string "-1".
		intent.putExtra("subcatId", "-1");
		adapter.context.startActivity(intent);
	}
}
