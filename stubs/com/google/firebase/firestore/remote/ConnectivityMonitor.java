// Stand-in for Cloud Firestore's ConnectivityMonitor (Firestore is not served): the reachability
// of the network that it reports.
package com.google.firebase.firestore.remote;

public interface ConnectivityMonitor {
    enum NetworkStatus {
        UNREACHABLE, REACHABLE
    }
}
