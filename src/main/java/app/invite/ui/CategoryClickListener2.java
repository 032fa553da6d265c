/*
 * Opens Hamsavahini_CategoeryDataActivity_HH for the category row at a fixed position. It passes
 * the category name as Title and its catid as catId. As subcatId it passes the first subcategory's
 * id, or "-1" when the category has no subcategories.
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.SubCategory;

public class CategoryClickListener2 implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener2(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both the launch and the extras read adapter.categories at click time, so the stored
        // position must still be valid in that list when the user taps.
        Intent catdataact = new Intent(adapter.context,
                Hamsavahini_CategoeryDataActivity_HH.class);

        catdataact
                .putExtra(
                        "Title",
                        adapter.categories.get(position).getCategoryName());
        catdataact
                .putExtra("catId",
                        adapter.categories.get(position)
                                .getCatid().toString());

        // getSubCategory() must return a list. An empty one sends the "-1" fallback instead of
        // reading index 0.
        if (adapter.categories.get(position)
                .getSubCategory().size() > 0) {

            catdataact
                    .putExtra(
                            "subcatId",
                            ((SubCategory) adapter.categories
                                    .get(position)
                                    .getSubCategory()
                                    .get(0))
                                    .getSubCatID()
                                    .toString());
        } else {
            catdataact.putExtra("subcatId", "-1");
        }
        adapter.context
                .startActivity(catdataact);
    }
}
