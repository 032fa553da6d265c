/*
 * Hides the loading spinner when the dashboard reply is not an HTTP success;
 * EnvelopeResponseHandler posts it.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

public class HideLoadingOnEmptyTask implements Runnable {
    public final EnvelopeResponseHandler handler;

    public HideLoadingOnEmptyTask(EnvelopeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadingSpinner.setVisibility(View.GONE);
    }
}
