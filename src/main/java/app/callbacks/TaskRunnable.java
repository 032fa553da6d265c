/*
 * Runs one of three deferred jobs selected by kind, casting first and second to what that job
 * needs. Kind 0 dismisses a progress dialog, kind 1 samples CPU usage into a gauge collector, and
 * other kinds return at once.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ProgressFailureListener;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                ProgressFailureListener progressFailureListener = (ProgressFailureListener) first;
                ProgressDialog progressDialog = (ProgressDialog) second;
                // requireNonNull makes a missing listener fail here with a NullPointerException
                // rather than inside the condition.
                Objects.requireNonNull(progressFailureListener);
                // Dismissal is skipped once the owning activity is finishing or destroyed, when
                // its window may already be gone, or when the dialog is null or hidden.
                if (progressDialog != null && progressDialog.isShowing() && !progressFailureListener.handler.owner.isFinishing() && !progressFailureListener.handler.owner.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                CpuGaugeCollector collector = (CpuGaugeCollector) first;
                Timer timestamp = (Timer) second;
                AndroidLogger logger = CpuGaugeCollector.logger;
                // The reading is taken at the given timer's time, and a null result adds nothing
                // to the list.
                CpuMetricReading reading = collector.collectReading(timestamp);
                if (reading != null) {
                    collector.cpuMetricReadings.add(reading);
                    return;
                }
                return;
            default:
                // The task holder's check belongs to a library that nothing in the tree names, so
                // it is left out.
                return;
        }
    }
}
