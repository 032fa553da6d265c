package app.callbacks;

import android.app.ProgressDialog;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

/**
 * One runnable serves three jobs, chosen by kind. first and second are cast to match the kind, so
 * wrong types throw at run time. (Kind 1, an unidentified library's sa.k_2, is left out.)
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RewardEarnedListener2 listener = (RewardEarnedListener2) first;
                ProgressDialog dialog = (ProgressDialog) second;
                // Same guard as DismissDialogTask: only a showing dialog of a live activity is
                // dismissed.
                if (dialog != null && dialog.isShowing() && !listener.host.activity.isFinishing() && !listener.host.activity.isDestroyed()) {
                    dialog.dismiss();
                }
                break;
            }
            // Every kind other than 0 lands here (kind 1's own case is left out).
            default: {
                MemoryGaugeCollector target = (MemoryGaugeCollector) first;
                AndroidMemoryReading result = target.collectReading(
                        (Timer) second
                );
                // A null result is not added.
                if (result != null) {
                    target.memoryMetricReadings.add(result);
                }
                break;
            }
        }
    }

    public TaskRunnable2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

}
