package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

/**
 * A tap on the item at position of a catalogue row.
 */
public interface Tatparaya_CustomItemClickListener_TT {
    void onItemClick(int position);
}
