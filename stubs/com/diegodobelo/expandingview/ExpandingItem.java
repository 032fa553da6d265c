// Stand-in for diegodobelo's ExpandingView item (the library is not served): a header row (the
// layout's own children) and below it the sub items, made from the layout named by the
// sub_item_layout attribute; a tap on the header shows or hides them.
package com.diegodobelo.expandingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandingItem extends LinearLayout {
    private final int subItemLayout;
    private final LinearLayout subItems;
    private ExpandingList parent;

    public ExpandingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        subItemLayout = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "sub_item_layout", 0);
        subItems = new LinearLayout(context);
        subItems.setOrientation(VERTICAL);
        subItems.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) getChildAt(0).setOnClickListener(v -> toggleExpanded());
        addView(subItems);
    }

    public void setParent(ExpandingList parent) {
        this.parent = parent;
    }

    public void createSubItems(int count) {
        for (int i = 0; i < count; i++) subItems.addView(LayoutInflater.from(getContext()).inflate(subItemLayout, subItems, false));
    }

    public int getSubItemsCount() {
        return subItems.getChildCount();
    }

    public View getSubItemView(int position) {
        return subItems.getChildAt(position);
    }

    public void toggleExpanded() {
        subItems.setVisibility(subItems.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
