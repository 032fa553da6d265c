// Stand-in for Cloud Firestore's ThrottledForwardingExecutor (Firestore is not served): forwards
// each task to the executor it wraps while one of its slots is free, and runs it on the caller's
// thread when all are taken.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class ThrottledForwardingExecutor implements Executor {
    public final Executor executor;
    public final Semaphore availableSlots;

    public ThrottledForwardingExecutor(int maximumConcurrency, Executor executor) {
        this.executor = executor;
        this.availableSlots = new Semaphore(maximumConcurrency);
    }

    @Override
    public void execute(Runnable command) {
        if (!availableSlots.tryAcquire()) {
            command.run();
            return;
        }
        executor.execute(() -> {
            command.run();
            availableSlots.release();
        });
    }
}
