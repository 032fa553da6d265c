// Stand-in for Firebase datatransport's SynchronizationGuard (datatransport is not served): the
// unit of work it runs under its lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
