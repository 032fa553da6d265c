/*
 * Handles a tap on a top-level category row. A category with no subcategories opens the category
 * data screen directly, passing its name, its id as a string and a subcategory id of "-1".
 * Otherwise the tap toggles the adapter's selectedPosition and asks the adapter to rebind the
 * previously selected row and the tapped row.
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.AllCategoryDatum;

public final class CategoryClickListener4 implements View.OnClickListener {
    public final AllCategoryDatum category;
    public final MainCategoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        AllCategoryDatum item = this.category;
        MainCategoryAdapter categoryAdapter = this.adapter;
        int position = this.position;

        if (item.getSubCategory() == null || item.getSubCategory().isEmpty()) {
            Intent intent = new Intent(categoryAdapter.context, Hamsavahini_CategoeryDataActivity_HH.class);
            intent.putExtra("Title", item.getCategoryName());
            intent.putExtra("catId", String.valueOf(item.getCatid()));
            intent.putExtra("subcatId", "-1");
            categoryAdapter.context.startActivity(intent);
            return;
        }

        // Tapping the selected row again clears the selection to -1, and tapping another row moves
        // it; e.g. previous 2, tap 5: selectedPosition becomes 5 and rows 2 and 5 rebind.
        int previousSelected = categoryAdapter.selectedPosition;
        if (position == previousSelected) {
            categoryAdapter.selectedPosition = -1;
        } else {
            categoryAdapter.selectedPosition = position;
        }
        categoryAdapter.notifyItemChanged(previousSelected);
        categoryAdapter.notifyItemChanged(position);
    }

    public CategoryClickListener4(AllCategoryDatum item, MainCategoryAdapter categoryAdapter, int position) {
        this.category = item;
        this.adapter = categoryAdapter;
        this.position = position;
    }
}
