// Stand-in for Firebase datatransport's persisted EventStore (datatransport is not served): its
// cleanup of stale events, which reports how many it removed.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
