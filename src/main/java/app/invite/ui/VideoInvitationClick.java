/*
 * On tap, calls PdfDialogFragment.newInstance with the creation's sample video link, the owner's
 * context, a fixed title and the number 3. It uses the support fragment manager of the owner's
 * context, cast to BaseActivity.
 */
package app.invite.ui;

import android.view.View;

import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

public class VideoInvitationClick implements View.OnClickListener {
    public final MyCreationAdapter owner;
    public final MyCreationnew creation;

    public VideoInvitationClick(MyCreationAdapter owner, MyCreationnew creation) {
        this.owner = owner;
        this.creation = creation;
    }

    @Override
    public void onClick(View v) {
        PdfDialogFragment.newInstance(((BaseActivity)owner.context).getSupportFragmentManager(),
                creation.getSampleVideoElink(), owner.context,
                "Video E-Invitation", 3);
    }
}
