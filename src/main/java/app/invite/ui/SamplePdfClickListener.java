/*
 * Opens the dialog for a template's sample PDF through PdfDialogFragment.newInstance, passing the
 * adapter's fragment and context, a fixed title and the code 1, which the preview PDF listener
 * passes as well.
 */
package app.invite.ui;

import android.view.View;

import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class SamplePdfClickListener implements View.OnClickListener {
    public final TemplateCategoryAdapter adapter;
    public final CategoryDatum datum;
    public SamplePdfClickListener(TemplateCategoryAdapter adapter, CategoryDatum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }
    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(adapter.fragment, datum.getSamplePDF(), adapter.context, "Sample PDF free With Video", 1);
    }
}
