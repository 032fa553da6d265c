package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

import com.arthenica.mobileffmpeg.ExecuteCallback;

/**
 * The FFmpeg callback of one export step: a step that succeeded hands 100 to callback through
 * ProgressRunnable on the UI thread, which starts the next step; a failed step ends the export and
 * takes the progress popup down.
 */
public class ProgressHandler implements ExecuteCallback {
    public final FullscreenActivityVideo activity;
    public final FullscreenActivityVideo.ProgressCallback callback;

    public ProgressHandler(FullscreenActivityVideo activity, FullscreenActivityVideo.ProgressCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == 0) {
            activity.runOnUiThread(new ProgressRunnable(this, 100));
        } else {
            activity.progressOverlay.setVisibility(View.GONE);
            activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
