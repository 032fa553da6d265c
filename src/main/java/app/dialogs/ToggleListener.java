/*
 * Single-method callback that is handed a boolean checked state.
 */
package app.dialogs;

public interface ToggleListener {
    void onChanged(boolean isChecked);
}
