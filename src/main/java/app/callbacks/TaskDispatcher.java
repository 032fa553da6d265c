package app.callbacks;

import android.app.ProgressDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.GarvotecUploadHandler;

import com.google.android.gms.tasks.Tasks;

import app.executors.TaskExecutors;
import app.loader.DataLoadCallable;
import app.loader.DataLoader;
import app.requests.DataRequest;

/**
 * Kind 0 dismisses an upload dialog. Any other kind prepares a DataRequest and starts background
 * loading.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                GarvotecUploadHandler handler = (GarvotecUploadHandler) this.first;
                ProgressDialog dialog = (ProgressDialog) this.second;
                // Same guard as DialogDismissTask: dismissal is skipped for a hidden dialog or an
                // activity that is going away.
                if (dialog != null && dialog.isShowing() && !handler.activity.isFinishing()
                        && !handler.activity.isDestroyed()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                DataLoader loader = (DataLoader) this.first;
                DataRequest request = (DataRequest) this.second;
                // The request is prepared on the calling thread before any background work is
                // submitted.
                request.prepare();
                // Replaces any earlier Task held in loader.task with the new one.
                loader.task = Tasks.call(TaskExecutors.background, new DataLoadCallable(loader));
                return;
            }
        }
    }
}
