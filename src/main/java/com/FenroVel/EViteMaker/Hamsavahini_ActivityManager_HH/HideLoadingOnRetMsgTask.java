/*
 * Hides the loading spinner when the dashboard reply carries a non-empty return message;
 * EnvelopeResponseHandler posts it.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.view.View;

public class HideLoadingOnRetMsgTask implements Runnable {
    public final EnvelopeResponseHandler handler;

    public HideLoadingOnRetMsgTask(EnvelopeResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadingSpinner.setVisibility(View.GONE);
    }
}
