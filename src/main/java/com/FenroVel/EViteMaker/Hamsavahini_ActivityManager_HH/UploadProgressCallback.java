/*
 * Upload listener for ImagePickListener's upload that never changes views itself. Progress values
 * become UploadProgressRunnable and success becomes HideProgressRunnable, and both are posted to
 * owner's uiHandler.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import api.ProgressRequestBody;

public class UploadProgressCallback implements ProgressRequestBody.UploadListener {
    public final ImagePickListener imagePickListener;

    public UploadProgressCallback(ImagePickListener imagePickListener) {
        this.imagePickListener = imagePickListener;
    }

    @Override
    public void onProgressUpdate(int i) {
        imagePickListener.clickListener.owner.uiHandler.post(new UploadProgressRunnable(this, i));
    }

    @Override
    public void onSuccess(String str) {
        imagePickListener.clickListener.owner.uiHandler.post(new HideProgressRunnable(this));
    }

}
