/*
 * Listener that gets the newly chosen color as an int.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

public interface Tatparaya_OnColorChangedListener_TT {
    void onColorChanged(int color);
}
