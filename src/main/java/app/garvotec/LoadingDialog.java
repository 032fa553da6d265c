/*
 * Builds a modal spinner dialog with no title and a transparent background, tinted with the
 * primary_variant colour.
 */
package app.garvotec;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;

import com.karumi.dexter.R;

import java.util.Objects;

public class LoadingDialog {
    public Dialog dialog;

     /**
      * The constructor does not show the dialog; callers call dialog.show() and later
      * dismissDialog.
      */
     public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.primary_variant), PorterDuff.Mode.SRC_IN);
        dialog.setContentView(progressBar);

        // Back presses and outside taps cannot close the dialog, so dismissDialog must be reached
        // on every path.
        dialog.setCancelable(false);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
