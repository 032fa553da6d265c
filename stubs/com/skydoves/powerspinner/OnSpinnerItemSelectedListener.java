// Stand-in for skydoves' OnSpinnerItemSelectedListener (the library is not served).
package com.skydoves.powerspinner;

public interface OnSpinnerItemSelectedListener<T> {
    void onItemSelected(int oldIndex, T oldItem, int newIndex, T newItem);
}
