/*
 * Opens PdfDialogFragment on a template's sample video link with the video title and code 3, the
 * same code the preview version of this listener passes.
 */
package app.invite.ui;

import android.view.View;

import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class SampleVideoListener implements View.OnClickListener {

    public final TemplateCategoryAdapter adapter;
    public final CategoryDatum datum;
    public SampleVideoListener(TemplateCategoryAdapter adapter, CategoryDatum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }
    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(adapter.fragment, datum.getSampleVideoElink(), adapter.context, "Sample Video E-Invitation free With Video", 3);
    }

}
