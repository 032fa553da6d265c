// Stand-in for ypx imagepicker's ImageItem (the library is not served): one picked image's file and
// the file of its crop (and the crop's state, which this stand-in never fills).
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    private String cropUrl;
    private Object cropRestoreInfo;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public Object getCropRestoreInfo() {
        return cropRestoreInfo;
    }
}
