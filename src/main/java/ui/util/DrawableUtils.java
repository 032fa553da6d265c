/*
 * Builds drawables for views: a solid rounded rectangle, and a state list that shows one drawable
 * on a checkbox while it is selected or checked and another otherwise.
 */
package ui.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CheckBox;

public class DrawableUtils {
    
    public static Drawable createRoundedBackground(int backgroundColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(backgroundColor);
        return drawable;
    }
    
    public static void setCheckBoxDrawables(CheckBox checkBox, int selectedDrawable, int unselectedDrawable) {
    //狀態
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A state list uses the first entry whose states all match, so the empty-state entry must
        // be added last as the fallback; added earlier, it would match every state.
        stateListDrawable.addState(new int[] { android.R.attr.state_selected }, checkBox.getResources().getDrawable(selectedDrawable));
        stateListDrawable.addState(new int[] { android.R.attr.state_checked }, checkBox.getResources().getDrawable(selectedDrawable));
        stateListDrawable.addState(new int[] {}, checkBox.getResources().getDrawable(unselectedDrawable));
        // Sets the state list as the left drawable at its intrinsic size and clears the other
        // three positions.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
    }
}
