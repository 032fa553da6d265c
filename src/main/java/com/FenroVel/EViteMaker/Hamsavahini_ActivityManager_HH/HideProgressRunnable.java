/*
 * UploadProgressCallback posts this when an upload reports success. It reaches owner through the
 * listener chain and undoes the busy state that ImagePickListener set: touches work again, and
 * both the progress bar and the loading view are hidden.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final UploadProgressCallback callback;

    public HideProgressRunnable(UploadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.imagePickListener.clickListener.owner.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        callback.imagePickListener.clickListener.owner.progressBar.setVisibility(View.GONE);
        callback.imagePickListener.clickListener.owner.loadingView.setVisibility(View.GONE);
    }
}
