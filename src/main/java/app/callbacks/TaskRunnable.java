package app.callbacks;

import android.app.ProgressDialog;

import app.logging.LogWriter;
import app.metrics.ReadingCollector;
import app.tasks.TaskHolder;
import app.tasks.TaskValue;
import app.timing.Timestamp;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ProgressFailureListener;
import com.google.firebase.perf.v1.d_2;

import java.util.Objects;

/**
 * One runnable for three jobs, chosen by kind. 0 dismisses a progress dialog, 1 stores a reading,
 * and any other kind runs the wrapped task only if the holder has a value.
 */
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
                Objects.requireNonNull(progressFailureListener);
                // The dialog is dismissed only while it is showing and its activity is neither
                // finishing nor destroyed.
                if (progressDialog != null && progressDialog.isShowing() && !progressFailureListener.owner.activity.isFinishing() && !progressFailureListener.owner.activity.isDestroyed()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
            case 1:
                ReadingCollector collector = (ReadingCollector) first;
                Timestamp timestamp = (Timestamp) second;
                LogWriter logger = ReadingCollector.logger;
                d_2 reading = collector.collectReading(timestamp);
                // A null reading is dropped, not stored.
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
            default:
                TaskHolder holder = (TaskHolder) first;
                Runnable runnable = (Runnable) second;
                // Without a value the wrapped runnable is skipped, and nothing here runs it again.
                if (((TaskValue) holder.value) != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
