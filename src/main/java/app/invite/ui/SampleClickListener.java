/*
 * Opens a PdfDialogFragment for the bound preview's sample e-video value, titled "Sample PDF free
 * With Video" and passed the number 4, through the support fragment manager of the adapter's
 * context.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;
import com.FenroVel.EViteMaker.models.Dashbordata.Preview;

public class SampleClickListener
implements View.OnClickListener {

    public final PreviewAdapter2 adapter;
    public final Preview preview;

    public SampleClickListener(PreviewAdapter2 adapter, Preview preview)
    {
        this.adapter = adapter;
        this.preview = preview;
    }

    @Override
    public void onClick(View view)
    {
        // The context must be a BaseActivity, or this cast throws.
        PdfDialogFragment.newInstance(
                ((BaseActivity)adapter.context).getSupportFragmentManager(),
                preview.getSampleEVideo(),
                adapter.context,
                "Sample PDF free With Video",
                4
                );
    }
}
