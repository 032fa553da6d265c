/*
 * Click listener that acts on a stored owner: kind 0 dismisses the owner dialog fragment, and any
 * other kind casts it to the dialog class with previews, selects previewThree and shows its status
 * text.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.garvotec.GarvotecDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public DialogClickListener(final DialogFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DialogFragment _this = (DialogFragment) owner;

                _this.dismiss();

                break;
            default:
                GarvotecDialog _this2 = (GarvotecDialog) owner;

                // preview is set to previewThree before selectPreview receives it.
                _this2.selectPreview(_this2.preview = _this2.previewThree);
                _this2.statusText.setVisibility(View.VISIBLE);

                break;
        }
    }
}
