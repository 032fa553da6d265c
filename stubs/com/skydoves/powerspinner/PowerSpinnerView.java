// Stand-in for skydoves' PowerSpinnerView (the library is not served): a TextView showing the
// selected item; a tap opens a popup list of the items, and picking one selects it through the
// adapter, which tells its listener.
package com.skydoves.powerspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item; a tap opens a popup with one row per item, and picking a row selects it
 * through the adapter, whose showItem call updates the text and closes the popup.
 */
public class PowerSpinnerView extends AppCompatTextView {
    private IconSpinnerAdapter adapter;
    private final List<IconSpinnerItem> items = new ArrayList<>();
    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private PopupWindow popup;

    public PowerSpinnerView(Context context) {
        this(context, null);
    }

    public PowerSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showOrDismiss());
    }

    public void setSpinnerAdapter(IconSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Needs setSpinnerAdapter first, because the adapter is given this list.
     */
    public void setItems(List<IconSpinnerItem> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.items = this.items;
    }

    public void selectItemByIndex(int index) {
        adapter.notifyItemSelected(index);
    }

    public int getSelectedIndex() {
        return adapter.selectedIndex;
    }

    void showItem(IconSpinnerItem item) {
        setText(item.text);
        setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null);
        if (popup != null) popup.dismiss();
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void setSpinnerItemHeight(int height) {
        itemHeight = height;
    }

    public void showOrDismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            TextView row = new TextView(getContext());
            row.setText(items.get(i).text);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(items.get(i).icon, null, null, null);
            row.setOnClickListener(v -> selectItemByIndex(index));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        popup = new PopupWindow(list, getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(this);
    }
}
