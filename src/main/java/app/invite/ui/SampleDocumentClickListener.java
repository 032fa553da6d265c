/*
 * Opens a PDF dialog fragment with the category's sample PDF, using the support fragment manager
 * of the adapter's context. That context must be a BaseActivity or the cast throws. The last
 * argument is 1, where the sample video listener passes 2.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;
import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class SampleDocumentClickListener implements View.OnClickListener {
    public final CategoryVideoAdapter owner;
    public final CategoryDatum category;

    public SampleDocumentClickListener(CategoryVideoAdapter owner, CategoryDatum category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(((BaseActivity) owner.context).getSupportFragmentManager(), category.getSamplePDF(), owner.context, "Sample PDF free With Video", 1);
    }
}
