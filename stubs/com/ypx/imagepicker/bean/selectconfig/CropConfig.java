// Stand-in for ypx imagepicker's crop settings (the library is not served): the crop's aspect ratio;
// the look settings are kept but nothing draws them.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.util.Set;

public class CropConfig {
    public int ratioX = 1, ratioY = 1;
    public int margin, style, gapBackgroundColor;
    /**
     * In this stub only ratioX, ratioY and cutNeedTop shape a crop; saveInDCIM and mimeTypes are
     * stored but never read.
     */
    public boolean circle, saveInDCIM, cutNeedTop;
    public Set<MimeType> mimeTypes;
    public Object cropRestoreInfo;

    public void setCropRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    public void setCropRectMargin(int margin) {
        this.margin = margin;
    }

    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropStyle(int style) {
        this.style = style;
    }

    public void setCropGapBackgroundColor(int color) {
        gapBackgroundColor = color;
    }

    public void setSingleCropCutNeedTop(boolean cutNeedTop) {
        this.cutNeedTop = cutNeedTop;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void setCropRestoreInfo(Object cropRestoreInfo) {
        this.cropRestoreInfo = cropRestoreInfo;
    }
}
