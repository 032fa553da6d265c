/*
 * Finishes a bitmap upload on owner's uiHandler. It lets owner's window accept touches again,
 * hides the loading view and shows the uploaded bitmap.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.view.View;

public class BitmapShowRunnable implements Runnable {
    public final BitmapUploadCallback callback;

    public BitmapShowRunnable(BitmapUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        callback.owner.loadingView.setVisibility(View.GONE);

        // Stays null until an image slot has been tapped, and in that case the bitmap is not
        // shown.
        if (callback.owner.selectedImageView != null) {
            callback.owner.selectedImageView.setImageBitmap(callback.bitmap);
        }
    }
}
