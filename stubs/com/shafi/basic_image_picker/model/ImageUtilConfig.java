// Stand-in for basic_image_picker's ImageUtilConfig (the library is not served): what the picker may
// offer (gallery, camera, several images).
package com.shafi.basic_image_picker.model;

import java.io.Serializable;

/**
 * Keeps only the camera, gallery and multi flags; the long constructor ignores its other seven
 * arguments.
 */
public class ImageUtilConfig implements Serializable {
    private boolean camera;
    private boolean gallery;
    private boolean multi;

    public ImageUtilConfig() {
    }

    public ImageUtilConfig(boolean camera, boolean gallery, boolean multi, Object a, boolean b, Object c, boolean d, Object e, int f, Object g) {
        this.camera = camera;
        this.gallery = gallery;
        this.multi = multi;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isGallery() {
        return gallery;
    }

    public void setGallery(boolean gallery) {
        this.gallery = gallery;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }
}
