/*
 * Opens the template picked from a category grid. Templates with more than one variant open the
 * category data screen listing those variants; the others open the full-screen video viewer titled
 * "My Favourite". The row position is turned into a string and parsed back to index the fragment's
 * categoryData. That data is reached by casting the adapter to TemplateListAdapter.
 */
package app.invite.ui;

import android.content.Intent;
import android.view.View;

import app.ecard.InviteTemplatesFragment;
import app.ecard.TemplateListAdapter;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_CategoeryDataActivity_HH;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class FavouriteClickListener implements View.OnClickListener {
    public final CategoryVideoAdapter owner;
    public final int position;

    public FavouriteClickListener(CategoryVideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String selectedId = "" + position;
        CategoryVideoAdapter c_ = (CategoryVideoAdapter) owner;
        final String selected = selectedId;

        // Works only when owner is a TemplateListAdapter; that subclass exposes the
        // InviteTemplatesFragment holding the category data.
        InviteTemplatesFragment outer_ = ((TemplateListAdapter) c_).fragment;

        // A variant count of 0 or 1 takes the viewer branch. A count of 2 or more lists the
        // variants, with "varient" as catId and the template ID as subcatId.
        if (((CategoryDatum) outer_.categoryData.getCategoryData().get(Integer.parseInt(selected))).getVariant() > 1) {
            Intent intent = new Intent(outer_.getActivity(), Hamsavahini_CategoeryDataActivity_HH.class);
            intent.putExtra("Title", ((CategoryDatum) outer_.categoryData.getCategoryData().get(Integer.parseInt(selected))).getDisplayName());
            intent.putExtra("catId", "varient");
            intent.putExtra("subcatId", String.valueOf(((CategoryDatum) outer_.categoryData.getCategoryData().get(Integer.parseInt(selected))).getTemplateID()));
            outer_.getActivity().startActivity(intent);
        } else {
            final Intent intent = new Intent(outer_.getContext(), Hamsavahini_TiktokViewActivity_HH.class);
            intent.putExtra("isfrom", "2");
            intent.putExtra("selected", String.valueOf(selected));
            intent.putExtra("selectedrow", "999");
            intent.putExtra("subcatId", "-1");
            intent.putExtra("title", "My Favourite");
            intent.putExtra("catId", "-1");
            // The fragment's category list is stored in the shared AppState field just before the
            // viewer starts; only this branch sets it.
            app.garvotec.AppState.categoryData = outer_.categoryData;
            outer_.startActivity(intent);
        }
    }
}
