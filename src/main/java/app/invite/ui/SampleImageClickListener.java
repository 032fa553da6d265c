/*
 * Click handler that opens a PdfDialogFragment for a category's sample image link, titled "Sample
 * Image E-Invitation free With Video" and passed 3. owner.context must be a BaseActivity, whose
 * support fragment manager hosts the dialog, or the cast throws ClassCastException.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

//CategoryVideoAdapter SampleImageClickListener
public class SampleImageClickListener
        implements View.OnClickListener {
    public final CategoryVideoAdapter owner;
    public final CategoryDatum category;

    public SampleImageClickListener(CategoryVideoAdapter categoryVideoAdapter, CategoryDatum categoryDatum) {
        owner = categoryVideoAdapter;
        category = categoryDatum;
    }

    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(((BaseActivity) owner.context).getSupportFragmentManager(), category.getSampleImageElink(), owner.context, "Sample Image E-Invitation free With Video", 3);
    }
}
