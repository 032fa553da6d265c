// Stand-in for Firebase datatransport's Clock (datatransport is not served): the time, in
// milliseconds, by which the event store stamps its records.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
