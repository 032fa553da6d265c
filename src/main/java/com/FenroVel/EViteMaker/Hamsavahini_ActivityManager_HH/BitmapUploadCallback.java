/*
 * Upload listener that carries one bitmap and the screen that owns it. Each progress report
 * becomes a ProgressRunnable and success becomes a BitmapShowRunnable, both posted to owner's
 * uiHandler, so the view changes run on that handler's thread.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.graphics.Bitmap;

import api.ProgressRequestBody;

public class BitmapUploadCallback implements ProgressRequestBody.UploadListener {

    public final Bitmap bitmap;
    public final EditWeddingDatamanualNew owner;

    public BitmapUploadCallback(EditWeddingDatamanualNew owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onProgressUpdate(int i) {
        owner.uiHandler.post(new ProgressRunnable(this, i));
    }

    @Override
    public void onSuccess(String str) {
        owner.uiHandler.post(new BitmapShowRunnable(this));
    }
}
