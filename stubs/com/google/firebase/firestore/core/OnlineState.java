// Stand-in for Cloud Firestore's OnlineState (Firestore is not served): whether the client is
// reaching the backend, as far as it knows.
package com.google.firebase.firestore.core;

public enum OnlineState {
    UNKNOWN, ONLINE, OFFLINE
}
