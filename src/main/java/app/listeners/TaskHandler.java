package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.FenroVel.EViteMaker.imagecroper.CropActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

/**
 * The single owner field is cast differently in each callback, so it must match the callback being
 * invoked: the CropActivity whose automatic background removal failed for onFailure, Crashlytics'
 * report coordinator for then, datatransport's work initializer for execute.
 */
public final class TaskHandler implements SynchronizationGuard.CriticalSection, Continuation, OnFailureListener {

    public final Object owner;


    public TaskHandler(Object owner){
        this.owner = owner;
    }


    @Override
    public final Object execute() {
        WorkInitializer initializer = (WorkInitializer)this.owner;

        // Each active context from the store is scheduled with attempt 1.
        Iterator iterator = initializer.store.loadActiveContexts().iterator();

        while(iterator.hasNext()) {
            TransportContext context = (TransportContext)iterator.next();
            initializer.scheduler.schedule(context, 1);
        }

        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        CropActivity cropActivity = (CropActivity) owner;
        Objects.requireNonNull(cropActivity);
        String errorMessage = "Something went wrong...";
        // getMessage() can be null, and concatenation then appends the text "null" directly after
        // the message, with no separator.
        Toast.makeText(cropActivity, errorMessage + exception.getMessage(), Toast.LENGTH_SHORT).show();
        // The progress view is hidden so that the screen does not stay in a busy state after the
        // failure.
        cropActivity.progressView.setVisibility(View.GONE);
    }


    @Override
    public Object then(Task task) {
        Objects.requireNonNull((SessionReportingCoordinator) owner);
        boolean z;
        // The result is true whenever the report was enqueued, even if deleting its file fails. An
        // enqueue failure returns false and only logs a warning.
        if(task.isSuccessful()){
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId)task.getResult();

            Logger logger = Logger.getLogger();
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File fileToDelete = report.getReportFile();
            if (fileToDelete.delete()) {
                logger.d("Deleted report file: " + fileToDelete.getPath());
            } else {
                logger.w("Crashlytics could not delete report file: " + fileToDelete.getPath());
            }
            z = true;
        }else {

            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());

            z = false;
        }

        return Boolean.valueOf(z);
    }

}
