/*
 * Click listener whose kind picks the target type and action: kind 0 dismisses a DialogFragment,
 * kind 1 selects a GarvotecDialog's first preview and shows its status text, and any other kind
 * switches a ManualBGRemoverActivity to tool mode 4. A target of another type throws
 * ClassCastException.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.garvotec.GarvotecDialog;

import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogFragment pdfDialogFragment = (DialogFragment) this.target;
                pdfDialogFragment.dismiss();
                break;
            case 1:
                GarvotecDialog garvotecDialog = (GarvotecDialog) this.target;
                // preview is assigned first so that the dialog's field and the shown selection
                // agree.
                garvotecDialog.preview = garvotecDialog.previewOne;
                garvotecDialog.selectPreview(garvotecDialog.preview);
                garvotecDialog.statusText.setVisibility(View.VISIBLE);
                break;
            default:
                ManualBGRemoverActivity manualBGRemoverActivity = (ManualBGRemoverActivity) this.target;
                // Coming from a mode other than 4 clears isActive; clicking again while already in
                // mode 4 keeps it.
                if (manualBGRemoverActivity.currentMode != 4) {
                    manualBGRemoverActivity.isActive = false;
                }
                manualBGRemoverActivity.toolbarLayout.setVisibility(View.INVISIBLE);
                manualBGRemoverActivity.optionsLayout.setVisibility(View.VISIBLE);
                manualBGRemoverActivity.offsetLayout.setVisibility(View.INVISIBLE);
                if (manualBGRemoverActivity.currentMode == 2) {
                    // currentMode is set to 4 before finishMode(false) runs, so that call sees
                    // mode 4 rather than 2.
                    manualBGRemoverActivity.currentMode = 4;
                    manualBGRemoverActivity.finishMode(false);
                }
                manualBGRemoverActivity.drawView.setMode(2);
                manualBGRemoverActivity.currentMode = 4;
                manualBGRemoverActivity.selectTool(4);
                // Panning is turned off in both the zoom layout and the activity's flag, and
                // invalidate then redraws the view in the new mode.
                manualBGRemoverActivity.zoomLayout.setPan(false);
                manualBGRemoverActivity.isPanning = false;
                manualBGRemoverActivity.drawView.invalidate();
                break;
        }
    }
}
