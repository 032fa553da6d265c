/*
 * Opens a PDF dialog for one saved creation, passing its sample PDF, the adapter's context, the
 * label "PDF" and the value 1.
 */
package app.invite.ui;

import android.view.View;

import app.astronomy.BaseActivity;
import app.callbacks.PdfDialogFragment;

import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;

public class PdfClickListener implements View.OnClickListener {

	public final MyCreationAdapter owner;

	public final MyCreationnew creation;

	public PdfClickListener(MyCreationAdapter owner, MyCreationnew creation) {
		this.owner = owner;
		this.creation = creation;
	}

	@Override
	public void onClick(View view) {
		// owner.context must be a BaseActivity, because its support fragment manager hosts the
		// dialog.
		PdfDialogFragment.newInstance(((BaseActivity) owner.context).getSupportFragmentManager(), creation.getSamplePDF(), owner.context, "PDF", 1);
	}
}
