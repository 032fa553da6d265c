/*
 * Click handler for a category's sample e-video. It opens PdfDialogFragment through the owning
 * adapter's fragment and context, passing the category's sample e-video link, a fixed title and
 * type code 4, as the feed's e-video button does.
 */
package app.invite.ui;

import android.view.View;

import app.callbacks.PdfDialogFragment;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class CategoryVideoClickListener implements View.OnClickListener{

    public final TemplateCategoryAdapter owner;
    public final CategoryDatum category;

    public CategoryVideoClickListener(TemplateCategoryAdapter owner, CategoryDatum category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View v) {

        PdfDialogFragment.newInstance(owner.fragment,
                category.getSampleEVideo(),owner.context,
                "Sample PDF free With Video",4);

    }
}
