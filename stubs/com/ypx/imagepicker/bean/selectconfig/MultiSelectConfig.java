// Stand-in for ypx imagepicker's selection settings (the library is not served).
package com.ypx.imagepicker.bean.selectconfig;

public class MultiSelectConfig extends CropConfig {
    public int columnCount, maxCount = 1, minCount;
    public boolean showCamera;

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }
}
