package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

/**
 * Hands a picked background back to its screen: which tab, the request code it stands for, the
 * image path and the colour.
 */
public interface Tatparaya_GetSnapListenerS_TT {
    void onSnapFilter(int position, int requestCode, String path, String color);
}
