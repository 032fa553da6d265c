/*
 * On tap, calls PdfDialogFragment.newInstance with the preview's sample image link, the owner's
 * context, a fixed title and the number 2. It uses the support fragment manager of the owner's
 * context, cast to BaseActivity.
 */
package app.invite.ui;

import android.view.View;

import com.FenroVel.EViteMaker.models.ecardmodels.Preview;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

public class SampleImageClick implements View.OnClickListener {
    public final PreviewAdapter owner;
    public final Preview preview;

    public SampleImageClick(PreviewAdapter owner, Preview preview) {
        this.owner = owner;
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        PdfDialogFragment.newInstance(((BaseActivity)owner.context).getSupportFragmentManager(),
                preview.getSampleImageElink(), owner.context,
                "Sample Image E-Invitation free With Video", 2);
    }
}
