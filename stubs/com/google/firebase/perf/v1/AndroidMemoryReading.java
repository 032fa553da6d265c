// Stand-in for Firebase Performance's AndroidMemoryReading (Firebase is not served): the Java heap
// the app used at one moment, in kilobytes, and that moment in microseconds.
package com.google.firebase.perf.v1;

public final class AndroidMemoryReading {
    public final long clientTimeUs;
    public final long usedAppJavaHeapMemoryKb;

    public AndroidMemoryReading(long clientTimeUs, long usedAppJavaHeapMemoryKb) {
        this.clientTimeUs = clientTimeUs;
        this.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
    }
}
