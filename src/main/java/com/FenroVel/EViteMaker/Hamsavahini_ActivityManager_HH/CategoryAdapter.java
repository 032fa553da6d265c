/*
 * Turns a tap on a template tile into navigation, reading the tapped item from the owning category
 * screen's lists by its position string. A template with more than one variant reopens the
 * category screen in variant mode, keyed by its template id. Any other template opens the swipe
 * viewer with the screen's ids, filter and loaded category data, and that data is also stored in
 * AppState for the viewer.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

import java.util.ArrayList;

import app.invite.ui.TemplateCategoryAdapter;
import app.garvotec.AppState;

public class CategoryAdapter extends TemplateCategoryAdapter {

    /**
     * Source of categories, categoryData, ids and filterType, all read at click time, so a click
     * reflects the screen's current filter and loaded page.
     */
    public final Hamsavahini_CategoeryDataActivity_HH activity;

    public CategoryAdapter(Hamsavahini_CategoeryDataActivity_HH activity, Context context, ArrayList<CategoryDatum> categories, String catId, int filterType, FragmentManager fragmentManager) {
        super(context, categories, catId, filterType, fragmentManager);
        this.activity = activity;
    }

    @Override
    public void clickview(String isFrom, String selected, String selectedRow) {

        try {
            // selected is a decimal index string; a non-numeric value or an index past the list's
            // end throws and ends in the catch below.
            if (activity.categories.get(Integer.parseInt(selected)).getVariant() > 1) {


                Intent intent = new Intent(activity.getApplicationContext(), Hamsavahini_CategoeryDataActivity_HH.class);
                intent.putExtra("Title", activity.categories.get(Integer.parseInt(selected)).getDisplayName());
                // The literal "varient" sends the new screen's loadData down its variant branch,
                // which parses subcatId as the template id.
                intent.putExtra("catId", "varient");
                intent.putExtra("subcatId", activity.categories.get(Integer.parseInt(selected)).getTemplateID() + "");
                activity.startActivity(intent);

            } else {

                Intent intent = new Intent(activity.getApplicationContext(), Hamsavahini_TiktokViewActivity_HH.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isfrom", isFrom);
                intent.putExtra("subcatId", activity.subCatId + "");
                intent.putExtra("catId", activity.catId + "");
                intent.putExtra("selected", selected);
                intent.putExtra("selectedrow", selectedRow);
                // The title comes from categoryData at the same index, so categoryData must be
                // loaded; otherwise the click only logs the error.
                intent.putExtra("title", activity.categoryData.getCategoryData().get(Integer.parseInt(selected)).getDisplayName());
                AppState.categoryData = activity.categoryData;
                intent.putExtra("musicstatus", activity.filterType + "");
                activity.startActivity(intent);

            }
        } catch (Exception e) {
            Log.e("CategoryAdapter", "Could not open template at position " + selected, e);
        }
    }


}
