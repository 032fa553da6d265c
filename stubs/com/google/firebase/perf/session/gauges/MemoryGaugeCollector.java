// Stand-in for Firebase Performance's memory gauge collector (Firebase is not served): reads the
// Java heap the app uses and keeps the readings it takes.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MemoryGaugeCollector {
    public final ConcurrentLinkedQueue<AndroidMemoryReading> memoryMetricReadings = new ConcurrentLinkedQueue<>();

    public AndroidMemoryReading collectReading(Timer timer) {
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024L;
        return new AndroidMemoryReading(timer.getCurrentTimestampMicros(), usedKb);
    }
}
