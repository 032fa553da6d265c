/*
 * Runs one of several deferred jobs chosen by kind, each casting first and second to the types
 * that job needs. Kind 0 dismisses a progress dialog, and kind 3 stamps a backoff attempt time
 * before running a task. Kinds 1 and 2 return at once, and any other kind takes a CPU gauge
 * reading into a collector.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.google.firebase.firestore.util.ExponentialBackoff;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FaceDetectSuccessListener;

import java.util.Date;
import java.util.Objects;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTaskRunnable(Object first, Object second, int kind) {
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
                FaceDetectSuccessListener faceDetectSuccessListener = (FaceDetectSuccessListener) first;
                ProgressDialog progressDialog = (ProgressDialog) second;
                Objects.requireNonNull(faceDetectSuccessListener);
                // The dialog is dismissed only while it is still showing and the owning activity
                // is neither finishing nor destroyed. Otherwise the run does nothing.
                if (progressDialog != null && progressDialog.isShowing() && !faceDetectSuccessListener.handler.owner.isFinishing() && !faceDetectSuccessListener.handler.owner.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
            case 2:
                // ExoPlayer's message delivery (kind 1: its player internals are package-private)
                // and the spherical view's surface swap (kind 2: its surface fields are private)
                // are left out.
                return;
            case 3:
                ExponentialBackoff scheduler = (ExponentialBackoff) first;
                Runnable runnable = (Runnable) second;
                Objects.requireNonNull(scheduler);
                // The attempt time is recorded in epoch milliseconds before the task runs, so the
                // stamp holds even if the task throws.
                scheduler.lastAttemptTime = new Date().getTime();
                runnable.run();
                return;
            default:
                CpuGaugeCollector collector = (CpuGaugeCollector) first;
                Timer timestamp = (Timer) second;
                AndroidLogger logger = CpuGaugeCollector.logger;
                // A null reading is dropped, so the readings list grows only by samples that were
                // actually taken.
                CpuMetricReading reading = collector.collectReading(timestamp);
                if (reading != null) {
                    collector.cpuMetricReadings.add(reading);
                    return;
                }
                return;
        }
    }
}
