// Stand-in for Firebase datatransport's WorkScheduler (datatransport is not served): schedules the
// upload of one destination's events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
