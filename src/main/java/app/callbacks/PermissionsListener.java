/*
 * Reacts to a Dexter check of several permissions made for the PDF dialog fragment. When every
 * permission is granted, it downloads the shared PDF URL with the stored request code. When any
 * permission is permanently denied, it shows a dialog whose buttons open app settings or cancel.
 * Rationale requests are handed straight back to Dexter, so the system prompt goes on without an
 * explanation screen.
 */
package app.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {

    public final PdfDialogFragment fragment;
    public final int requestCode;

    public PermissionsListener(PdfDialogFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            fragment.downloadPdf(PdfDialogFragment.shareUrl, requestCode);
        }
        // This check is separate from the grant check, but with every permission granted none can
        // be permanently denied, so at most one branch acts.
        if (report.isAnyPermissionPermanentlyDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            OpenSettingsListener openSettingsListener = new OpenSettingsListener(fragment);
            builder.setPositiveButton("GOTO SETTINGS", openSettingsListener);
            CancelDialogListener cancelListener = new CancelDialogListener(fragment);
            builder.setNegativeButton("Cancel", cancelListener);
            builder.show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token asks again at once instead of first showing the user a rationale.
        token.continuePermissionRequest();
    }
}
