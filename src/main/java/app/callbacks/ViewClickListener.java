package app.callbacks;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes the PDF dialog.
        switch (this.kind) {
            case 0:
                PdfDialogFragment pdfDialogFragment = (PdfDialogFragment) this.target;
                String str = PdfDialogFragment.TAG;
                pdfDialogFragment.dismiss();
                break;
        }
    }
}
