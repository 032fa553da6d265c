// Stand-in for Material's password-toggle end icon delegate, which Material keeps package-private,
// so code outside it can't reach the served one: the password field it toggles and its end icon,
// which shows as checked while the password is in plain view.
package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

public class PasswordFieldHolder {
    public EditText editText;
    public CheckBox toggleIcon;

    public void updateToggleIcon() {
        if (toggleIcon != null && editText != null) {
            toggleIcon.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
