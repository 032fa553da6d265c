// Stand-in for basic_image_picker's result (the library is not served): the picked image's file.
package com.shafi.basic_image_picker.model;

import java.io.Serializable;

public class BasicImageData implements Serializable {
    private final String path;

    public BasicImageData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
