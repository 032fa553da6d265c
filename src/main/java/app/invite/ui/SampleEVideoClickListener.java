/*
 * Click handler that opens a PdfDialogFragment for a category's sample e-video link, titled
 * "Sample PDF free With Video" and passed 4. owner.context must be a BaseActivity, whose support
 * fragment manager hosts the dialog; any other context makes the cast throw.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

//CategoryVideoAdapter SampleEVideoClickListener
public class SampleEVideoClickListener
        implements View.OnClickListener {
    public final CategoryVideoAdapter owner;
    public final CategoryDatum category;

    public SampleEVideoClickListener(CategoryVideoAdapter categoryVideoAdapter, CategoryDatum categoryDatum) {
        owner = categoryVideoAdapter;
        category = categoryDatum;
    }

    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(((BaseActivity) owner.context).getSupportFragmentManager(), category.getSampleEVideo(), owner.context, "Sample PDF free With Video", 4);
    }
}
