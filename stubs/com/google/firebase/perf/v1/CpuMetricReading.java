// Stand-in for Firebase Performance's CpuMetricReading (Firebase is not served): the CPU time the
// process had spent in user and in system mode at one moment, all in microseconds.
package com.google.firebase.perf.v1;

public final class CpuMetricReading {
    public final long clientTimeUs;
    public final long userTimeUs;
    public final long systemTimeUs;

    public CpuMetricReading(long clientTimeUs, long userTimeUs, long systemTimeUs) {
        this.clientTimeUs = clientTimeUs;
        this.userTimeUs = userTimeUs;
        this.systemTimeUs = systemTimeUs;
    }
}
