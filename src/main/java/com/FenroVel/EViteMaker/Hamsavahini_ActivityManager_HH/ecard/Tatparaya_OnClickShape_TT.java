/*
 * Callback that passes a chosen crop shape, its x and y ratio, and whether the ratio applies.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

public interface Tatparaya_OnClickShape_TT {
    void onClickCallBack(Tatparaya_CropImageView_TT.CropShape cropShape, int ratio_x, int ratio_y, boolean is_ratio);
}
