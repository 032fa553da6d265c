/*
 * Opens PdfDialogFragment on a template's sample AI voice path with the voiceover title and code
 * 5; the fragment and context come from the TemplateCategoryAdapter.
 */
package app.invite.ui;

import android.view.View;

import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.CatData.CategoryDatum;

public class SampleVoiceoverListener implements View.OnClickListener {
    public final TemplateCategoryAdapter adapter;
    public final CategoryDatum datum;
    public SampleVoiceoverListener(TemplateCategoryAdapter adapter, CategoryDatum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }
    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(adapter.fragment, datum.getSampleAIVoicePath(), adapter.context, "Sample Voiceover video  free With Video", 5);
    }
}
