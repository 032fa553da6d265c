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
                WebViewDialogFragment _this = (WebViewDialogFragment) owner;
                String s1 = WebViewDialogFragment.webUrl;

                _this.dismiss();

                break;
            default:
                GarvotecDialog _this2 = (GarvotecDialog) owner;

                _this2.applySelection(_this2.selection = _this2.defaultSelection);
                _this2.selectionView.setVisibility(View.VISIBLE);

                break;
        }
    }
}
