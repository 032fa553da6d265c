/*
 * Click handler for a category's sample image. It opens PdfDialogFragment on the owning adapter's
 * fragment and context, passing the category's sample image link, a fixed title and type code 2,
 * the same code the feed's image button uses.
 */
package app.invite.ui;

import android.view.View;

import app.callbacks.PdfDialogFragment;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class CategoryImageClickListener implements View.OnClickListener{

    public final TemplateCategoryAdapter owner;
    public final CategoryDatum category;

    public CategoryImageClickListener(TemplateCategoryAdapter owner, CategoryDatum category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View v) {

        PdfDialogFragment.newInstance(owner.fragment,
                category.getSampleImageElink(),owner.context,
                "Sample Image E-Invitation free With Video",2);

    }
}
