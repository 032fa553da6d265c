package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Hands a filtered image back to the poster editor: as a bitmap, or as an image address with the
 * four corner radii and whether it is a caricature.
 */
public interface Tatparaya_GetSnapListenerData_TT {
    void onSnapFilter(Bitmap bitmap);

    void onSnapFilter(Uri url, int topLeft, int topRight, int bottomLeft, int bottomRight, boolean iscaricature);

    void onColor(int color, String type, int selectedIndex);
}
