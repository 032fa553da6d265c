/*
 * Shows a dashboard Preview's sample video link in PdfDialogFragment with code 3, taking the
 * fragment manager from the adapter's context, which must be a BaseActivity or the cast throws.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.Dashbordata.Preview;

public class SampleVideoPreviewListener implements View.OnClickListener {
    public final PreviewAdapter2 adapter;
    public final Preview preview;
    public SampleVideoPreviewListener(PreviewAdapter2 adapter, Preview preview) {
        this.adapter = adapter;
        this.preview = preview;
    }
    @Override
    public void onClick(View view) {
        PdfDialogFragment.newInstance(((BaseActivity) adapter.context).getSupportFragmentManager(), preview.getSampleVideoElink(), adapter.context, "Sample Video E-Invitation free With Video", 3);
    }
}
