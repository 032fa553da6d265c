/*
 * Acts as a PhotoShootAdapter that also holds the PhotoShootGroupAdapter that made it and the row
 * position it belongs to. The context, list, first int and layout type go to the superclass
 * unchanged.
 */
package app.invite.ui;

import android.content.Context;

import java.util.ArrayList;

public class SubCategoryAdapter3 extends PhotoShootAdapter {

    public final PhotoShootGroupAdapter parentAdapter;
    public final int sourcePosition;

    public SubCategoryAdapter3(PhotoShootGroupAdapter adapter, Context nothing, ArrayList next, int nothing0, int layoutType, int position) {
        super(nothing, next, nothing0, layoutType);
        parentAdapter = adapter;
        sourcePosition = position;
    }
}
