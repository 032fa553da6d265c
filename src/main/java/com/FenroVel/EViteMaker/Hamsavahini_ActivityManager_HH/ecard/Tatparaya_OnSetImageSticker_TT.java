/*
 * Callback that signals a sticker image should be fetched or applied.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

public interface Tatparaya_OnSetImageSticker_TT {
    void ongetSticker();
}
