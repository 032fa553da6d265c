/*
 * Handles a tap on a subcategory item. It moves the adapter's selection from the previously
 * selected subcategory id to the tapped one and rebinds both rows. It then resets the hosting
 * category activity's paging state, updates its title and calls loadData for the new subcategory.
 */
package app.invite.ui;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH.SubCategoryHandler;

public class SubCategoryClickListener implements View.OnClickListener {

    public final SubCategoryAdapter adapter;
    public final int position;

    public SubCategoryClickListener(SubCategoryAdapter subCategoryAdapter, int i) {
        this.adapter = subCategoryAdapter;
        this.position = i; // Store the position
    }

    @Override
    public void onClick(View view) {
        SubCategoryAdapter subCategoryAdapter = this.adapter;
        int i = this.position;

        // The old position must be found before selectedId is overwritten; -1 means no row had the
        // old id, so only the tapped row rebinds.
        int i2 = positionOfId(subCategoryAdapter, subCategoryAdapter.selectedId);
        subCategoryAdapter.selectedId = subCategoryAdapter.subCategories.get(i).getSubCatID().intValue();
        if (i2 >= 0) {
            subCategoryAdapter.notifyItemChanged(i2);
        }
        subCategoryAdapter.notifyItemChanged(i);

        SubCategoryAdapter.SubCategoryClickListener subCategoryClickListener = subCategoryAdapter.listener;
        int subCatID = subCategoryAdapter.subCategories.get(i).getSubCatID().intValue();
        SubCategoryHandler handler = (SubCategoryHandler) subCategoryClickListener;
        // Paging is reset to page 1 with more pages allowed, and both cached lists are cleared,
        // before loadData is called.
        handler.activity.subCatId = String.valueOf(subCatID);
        handler.activity.pageNo = 1;
        handler.activity.canLoadMore = true;
        handler.activity.categoryData = null;
        handler.activity.categories = null;
        // The title is read from the activity's own subCategories list at the same index, so that
        // list and the adapter's list must line up.
        handler.activity.titleView.setText(handler.activity.subCategories.get(i).getSubCatName());
        handler.activity.loadData();
    }

    /**
     * Linear search that returns the index of the first subcategory with the given id, or -1 if
     * none matches.
     */
    private static int positionOfId(SubCategoryAdapter a, int id) {
        for (int j = 0; j < a.subCategories.size(); j++) {
            if (a.subCategories.get(j).getSubCatID().intValue() == id) {
                return j;
            }
        }
        return -1;
    }
}
