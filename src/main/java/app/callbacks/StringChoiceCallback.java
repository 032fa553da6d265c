/*
 * Result callback that records a choice in one-element arrays shared with the caller. Slot 0 of
 * selectedName gets the name of the CategoryItem2 at index i, and slot 0 of selectedIndex gets i.
 * An index outside items throws.
 */
package app.callbacks;

import app.garvotec.CategoryItem2;
import app.garvotec.ResultCallback;

import java.util.List;

public final class StringChoiceCallback implements ResultCallback {
    public final String[] selectedName;
    public final List items;
    public final int[] selectedIndex;

    public StringChoiceCallback(String[] selectedName, List items, int[] selectedIndex) {
        this.selectedName = selectedName;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onResult(int i, String str) {
        String[] selectedName = this.selectedName;
        List items = this.items;
        int[] selectedIndex = this.selectedIndex;
        selectedName[0] = ((CategoryItem2) items.get(i)).name;
        selectedIndex[0] = i;
    }
}
