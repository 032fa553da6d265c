/*
 * Opens the sample PDF dialog for a dashboard Preview item; the fragment manager comes from the
 * adapter's context, which must be a BaseActivity or the cast throws on the tap.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.Dashbordata.Preview;

public class SamplePdfPreviewListener implements View.OnClickListener {
    public final PreviewAdapter2 adapter;
    public final Preview preview;
    public SamplePdfPreviewListener(PreviewAdapter2 adapter, Preview preview) {
        this.adapter = adapter;
        this.preview = preview;
    }
    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(((BaseActivity) adapter.context).getSupportFragmentManager(), preview.getSamplePDF(), adapter.context, "Sample PDF free With Video", 1);
    }
}
