/*
 * Hides the loading spinner after the dashboard call fails or an image copy throws;
 * EnvelopeResponseHandler posts it.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

public class HideLoadingOnFailureTask implements Runnable {
    public final EnvelopeResponseHandler handler;

    public HideLoadingOnFailureTask(EnvelopeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadingSpinner.setVisibility(View.GONE);
    }
}
