// Stand-in for ML Kit's FaceDetectorOptions (ML Kit is not served here). Of the settings only the
// smallest face size is used: the ratio of a face's width to the image's width (ML Kit's meaning).
package com.google.mlkit.vision.face;

import java.util.concurrent.Executor;

public class FaceDetectorOptions {
    final float minFaceSize;

    public FaceDetectorOptions(int landmarkMode, int contourMode, int classificationMode, int performanceMode,
                               boolean trackingEnabled, float minFaceSize, Executor executor) {
        this.minFaceSize = minFaceSize;
    }
}
