/*
 * Dispatches a click on kind, casting target to the type that branch expects, so a mismatched
 * target throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.garvotec.GarvotecDialog;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

/**
 * What a click does depends on kind. 0 closes the template dialog, 1 switches to the second
 * garvotec preview, and any other kind flips the background remover toggle.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DialogFragment fragment = (DialogFragment) target;
                fragment.dismiss();
                break;
            case 1:
                GarvotecDialog dialog = (GarvotecDialog) target;
                // preview is pointed at previewTwo before selectPreview, so the dialog's stored
                // preview and the displayed one agree.
                dialog.preview = dialog.previewTwo;
                dialog.selectPreview(dialog.preview);
                dialog.statusText.setVisibility(View.VISIBLE);
                break;
            default:
                ManualBGRemoverActivity activity = (ManualBGRemoverActivity) target;
                // Each tap inverts isToggled. The view drops to 55% opacity when the toggle turns
                // off and returns to full opacity when it turns on, so on to off gives alpha 0.55.
                if (activity.isToggled) {
                    activity.isToggled = false;
                    activity.toggleView.setAlpha(0.55f);
                } else {
                    activity.isToggled = true;
                    activity.toggleView.setAlpha(1.0f);
                }
                break;
        }
    }
}
