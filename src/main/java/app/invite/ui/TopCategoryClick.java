/*
 * Opens the category screen for a tapped e-card top category. It stores the tapped position as the
 * adapter's selected index and rebinds the old and new rows. It then starts the category activity
 * with the category ID, the category name, a subcategory ID of -1 and a from-top flag of yes.
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Hamsavahini_CategoeryecardDataActivity_HH;

public class TopCategoryClick implements View.OnClickListener {
    public final EcardCategoryAdapter adapter;
    public final int position;

    public TopCategoryClick(EcardCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int oldIndex = adapter.selectedIndex;
        adapter.selectedIndex = position;
        // The old index is saved before it is overwritten, so both rows are rebound; moving from 0
        // to 3 refreshes rows 0 and 3.
        adapter.notifyItemChanged(oldIndex);
        adapter.notifyItemChanged(position);

        Intent intent = new Intent(
                adapter.context,
                Hamsavahini_CategoeryecardDataActivity_HH.class);

        // gets category id from adapter
        intent.putExtra("catId",
                adapter.categories.get(position).getCatid().toString());
        intent.putExtra("Title",
                adapter.categories.get(position).getCategoryName());
        // "-1" is passed as a string, like the other extras.
        intent.putExtra("subcatId", "-1");
        intent.putExtra("isfromtop", "yes");
        adapter.context.startActivity(intent);
    }
}
