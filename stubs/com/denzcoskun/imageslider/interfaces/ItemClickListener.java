// Stand-in for denzcoskun ImageSlider's ItemClickListener (the library is not served).
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);

    void doubleClick(int position);
}
