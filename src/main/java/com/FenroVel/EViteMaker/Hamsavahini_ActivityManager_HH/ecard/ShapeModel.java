package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard;

/**
 * One shape of the crop screen's strip: its crop shape and its drawables, the shape (also the
 * thumbnail) at index 0 and its frame at index 1.
 */
public class ShapeModel {
    public Tatparaya_CropImageView_TT.CropShape cropShape;
    public int[] drawable;

    public ShapeModel(Tatparaya_CropImageView_TT.CropShape cropShape, int[] drawable) {
        this.cropShape = cropShape;
        this.drawable = drawable;
    }
}
