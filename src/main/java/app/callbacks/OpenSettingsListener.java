/*
 * Dialog button handler that cancels the dialog and opens the system app-details settings screen
 * for this package. The screen is started from the fragment with request code 101, so the
 * fragment's onActivityResult can tell when the user returns.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final PdfDialogFragment fragment;

    public OpenSettingsListener(PdfDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", PdfDialogFragment.appContext.getPackageName(), null));
        fragment.startActivityForResult(intent, 101);
    }
}
