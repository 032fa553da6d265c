/*
 * Click handler that opens PdfDialogFragment with a preview's sample AI voice link, type code 5
 * and a fixed title. The adapter's context is cast to BaseActivity for its fragment manager, so
 * any other context makes the click throw ClassCastException.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;
import com.FenroVel.EViteMaker.models.Dashbordata.Preview;

public class PreviewVoiceoverClickListener implements View.OnClickListener{

    public final PreviewAdapter2 owner;
    public final Preview preview;


    public PreviewVoiceoverClickListener(PreviewAdapter2 owner, Preview preview) {
        this.owner = owner;
        this.preview = preview;

    }

    @Override
    public void onClick(View v) {

        PdfDialogFragment.newInstance(((BaseActivity) owner.context).getSupportFragmentManager(),
                preview.getSampleAIVoicePath(),owner.context,
                "Sample Voiceover video  free With Video",5);


    }
}
