// Stand-in for skydoves' IconSpinnerAdapter (the library is not served): holds the spinner's
// items and selection, and reports each selection to its listener.
package com.skydoves.powerspinner;

import java.util.ArrayList;
import java.util.List;

public class IconSpinnerAdapter {
    private final PowerSpinnerView spinnerView;
    List<IconSpinnerItem> items = new ArrayList<>();
    int selectedIndex = -1;
    private OnSpinnerItemSelectedListener<IconSpinnerItem> listener;

    public IconSpinnerAdapter(PowerSpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<IconSpinnerItem> listener) {
        this.listener = listener;
    }

    public void notifyItemSelected(int index) {
        if (index < 0 || index >= items.size()) return;
        int oldIndex = selectedIndex;
        selectedIndex = index;
        spinnerView.showItem(items.get(index));
        if (listener != null) listener.onItemSelected(oldIndex, oldIndex >= 0 ? items.get(oldIndex) : null, index, items.get(index));
    }
}
