/*
 * Starts a SaveBitmapTask on the dialog's current preview bitmap and routes the finished file, via
 * CallbackBridge, to the dialog's style and result listener. Modes other than 0 ignore the click.
 */
package app.garvotec;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

// Mode 0 saves the selected preview and closes the dialog.
public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ConfirmClickListener(DialogFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GarvotecDialog garvotecDialog = (GarvotecDialog) this.target;
                Objects.requireNonNull(garvotecDialog);
                GarvotecDialog.SaveBitmapTask saveBitmapTask = new GarvotecDialog.SaveBitmapTask(garvotecDialog.getActivity(), garvotecDialog.preview.getBitmap());
                // The listener can be set after the constructor has started the task because
                // onPostExecute runs later on the main thread, after this handler returns.
                saveBitmapTask.listener = new CallbackBridge(garvotecDialog);
                garvotecDialog.dismiss();
                return;
        }
    }
}
