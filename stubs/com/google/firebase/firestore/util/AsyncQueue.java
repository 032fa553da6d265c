// Stand-in for Cloud Firestore's AsyncQueue (see FirebaseFirestore): runs queued work one task at a
// time on its own thread, a timer's task after its delay.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AsyncQueue {
    public enum TimerId {
        INDEX_BACKFILL
    }

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void enqueueAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
