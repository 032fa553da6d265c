// Stand-in for diegodobelo's ExpandingView list (the library is not served): a scrolling column of
// ExpandingItems.
package com.diegodobelo.expandingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ExpandingList extends ScrollView {
    private final LinearLayout container;

    public ExpandingList(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void addItem(ExpandingItem item) {
        container.addView(item);
    }
}
