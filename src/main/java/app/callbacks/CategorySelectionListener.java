/*
 * Reacts to a category pick by writing the chosen category's name into a caller-supplied array and
 * showing or hiding two wedding-only layouts of the main activity. The list and array are shared
 * with whoever built the listener, so the name written here is visible to that caller.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

import app.garvotec.CategoryItem2;
import app.garvotec.ResultCallback;

import java.util.List;
import java.util.Objects;

public final class CategorySelectionListener implements ResultCallback {
    public final List categories;
    public final Hamsavahini_MainActivity_HH activity;
    public final String[] selections;

    @Override // app.garvotec.ResultCallback
    public final void onResult(int index, String str) {
        Hamsavahini_MainActivity_HH activity = this.activity;
        String[] selections = this.selections;
        List categories = this.categories;
        int defaultIndex = Hamsavahini_MainActivity_HH.DEFAULT_INDEX;
        Objects.requireNonNull(activity);

        // Slot 0 serves as a mutable holder shared with the caller, and index must lie within
        // categories or get throws.
        selections[0] = ((CategoryItem2) categories.get(index)).name;

        // The name is lower-cased before the comparison, so "Wedding" or "WEDDING" also shows both
        // layouts, and any other name hides them with GONE so they take up no space.
        if (((CategoryItem2) categories.get(index)).name.toLowerCase().equals("wedding")) {
            activity.weddingLayout.setVisibility(View.VISIBLE);
            activity.weddingLayoutExtra.setVisibility(View.VISIBLE);
        } else {
            activity.weddingLayout.setVisibility(View.GONE);
            activity.weddingLayoutExtra.setVisibility(View.GONE);
        }
    }

    public CategorySelectionListener(Hamsavahini_MainActivity_HH activity, String[] selections, List categories) {
        this.activity = activity;
        this.selections = selections;
        this.categories = categories;
    }
}
