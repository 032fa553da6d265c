// Stand-in for Firebase datatransport's persisted EventStore (datatransport is not served): the
// destinations that still have events waiting, and its cleanup of stale events, which reports how
// many it removed.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<TransportContext> loadActiveContexts();

    int cleanUp();
}
