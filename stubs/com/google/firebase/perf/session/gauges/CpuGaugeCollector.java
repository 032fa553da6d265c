// Stand-in for Firebase Performance's CPU gauge collector (Firebase is not served): reads the
// process's user and system CPU time from /proc/self/stat and keeps the readings it takes.
package com.google.firebase.perf.session.gauges;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CpuGaugeCollector {
    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public final ConcurrentLinkedQueue<CpuMetricReading> cpuMetricReadings = new ConcurrentLinkedQueue<>();

    // Null when the file can't be read.
    public CpuMetricReading collectReading(Timer timer) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String stat = reader.readLine();
            // After the command name in brackets come the state (field 3), ... user time (field 14)
            // and system time (field 15), in clock ticks.
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            long ticksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
            long userTimeUs = Long.parseLong(fields[11]) * 1000000L / ticksPerSecond;
            long systemTimeUs = Long.parseLong(fields[12]) * 1000000L / ticksPerSecond;
            return new CpuMetricReading(timer.getCurrentTimestampMicros(), userTimeUs, systemTimeUs);
        } catch (IOException | RuntimeException e) {
            logger.warn("Unable to read the process's CPU time: " + e.getMessage());
            return null;
        }
    }
}
