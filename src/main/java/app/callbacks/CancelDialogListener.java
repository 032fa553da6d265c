/*
 * Dialog button handler that cancels the dialog whichever button is pressed; the constructor
 * argument is neither used nor kept.
 */
package app.callbacks;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(PdfDialogFragment pdfDialogFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
