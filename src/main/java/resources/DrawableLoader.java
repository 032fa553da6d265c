package resources;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.callbacks.PdfDialogFragment;

/**
 * The PDF dialog's storage permission request reports its errors here, with a toast.
 */
public class DrawableLoader implements PermissionRequestErrorListener {
    public DrawableLoader(PdfDialogFragment fragment) {
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(PdfDialogFragment.appContext, "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
