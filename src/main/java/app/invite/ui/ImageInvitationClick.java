/*
 * On tap, calls PdfDialogFragment.newInstance with the creation's sample image link, the owner's
 * context, a fixed title and the number 2. The owner's context must be a BaseActivity, because its
 * support fragment manager is obtained through a cast.
 */
package app.invite.ui;

import android.view.View;

import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

public class ImageInvitationClick implements View.OnClickListener {
    public final MyCreationAdapter owner;
    public final MyCreationnew creation;

    public ImageInvitationClick(MyCreationAdapter owner, MyCreationnew creation) {
        this.owner = owner;
        this.creation = creation;
    }

    @Override
    public void onClick(View v) {
        PdfDialogFragment.newInstance(((BaseActivity)owner.context).getSupportFragmentManager(),
                creation.getSampleImageElink(), owner.context,
                "Image E-Invitation", 2);
    }
}
