// Stand-in for Firebase Performance's Timer (Firebase is not served): the wall-clock time it was
// made, moved on by the monotonic clock, so the time it gives never runs backwards.
package com.google.firebase.perf.util;

public final class Timer {
    private final long startMicros = System.currentTimeMillis() * 1000L;
    private final long startNanos = System.nanoTime();

    public long getCurrentTimestampMicros() {
        return startMicros + (System.nanoTime() - startNanos) / 1000L;
    }
}
