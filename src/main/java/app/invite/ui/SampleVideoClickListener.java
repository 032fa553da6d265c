/*
 * Opens the same PDF dialog fragment as the sample PDF listener, but with the category's sample
 * video e-invitation link and 2 as the last argument. The adapter's context must be a BaseActivity
 * to supply the fragment manager.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class SampleVideoClickListener implements View.OnClickListener {
    public final CategoryVideoAdapter owner;
    public final CategoryDatum category;

    public SampleVideoClickListener(CategoryVideoAdapter owner, CategoryDatum category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(((BaseActivity) owner.context).getSupportFragmentManager(), category.getSampleVideoElink(), owner.context, "Sample Video E-Invitation free With Video", 2);
    }
}
