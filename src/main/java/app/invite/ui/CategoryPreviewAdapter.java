/*
 * Acts as a PreviewAdapter2 that also remembers the CategoryAdapter that built it and the row
 * position it belongs to. The context, list, first int and layout type go to the superclass
 * unchanged.
 */
package app.invite.ui;

import android.content.Context;

import java.util.ArrayList;

public class CategoryPreviewAdapter extends PreviewAdapter2 {

    public final CategoryAdapter parentAdapter;
    public final int sourcePosition;

    public CategoryPreviewAdapter(CategoryAdapter adapter, Context nothing, ArrayList next, int nothing0, int layoutType, int position) {
        super(nothing, next, nothing0, layoutType);
        parentAdapter = adapter;
        sourcePosition = position;
    }
}
