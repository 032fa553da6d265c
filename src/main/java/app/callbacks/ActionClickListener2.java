/*
 * Click handler whose action depends on kind. Kind 0 finishes the Activity_Religion target. Kind 1
 * sets the light background on a ManualBGRemoverActivity preview. Any other kind toggles password
 * masking on the EditText held by a PasswordFieldHolder.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.R;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Activity_Religion;
import com.FenroVel.EViteMaker.imagecroper.ManualBGRemoverActivity;

import app.textfield.PasswordFieldHolder;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The target must have the type that branch casts to, or the
     * click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity_Religion) this.target;
                activity.finish();
                return;
            }
            case 1:
                ((ManualBGRemoverActivity) this.target).backgroundPreview.setBackgroundResource((int) R.drawable.remover_background_light);
                return;
            default: {
                PasswordFieldHolder holder = (PasswordFieldHolder) this.target;
                EditText editText = holder.editText;
                if (editText != null) {
                    // The cursor position is read before the transformation changes and put back
                    // after it, so the cursor stays where it was.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = holder.editText;
                    // A field masked by a PasswordTransformationMethod becomes plain text, using a
                    // null method. A field with any other method, or none, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd is -1 when there is no selection, and then setSelection is
                    // skipped.
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd);
                    }
                    // Runs after the toggle so the icon matches the new masked state.
                    holder.updateToggleIcon();
                }
                return;
            }
        }
    }
}
