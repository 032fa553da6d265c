// Stand-in for Cloud Firestore's remote.Stream (Firestore is not served): the states a watch or
// write stream passes through.
package com.google.firebase.firestore.remote;

public interface Stream {
    enum State {
        Initial, Starting, Open, Healthy, Error, Backoff
    }
}
