// Stand-in for Cloud Firestore's FirestoreClient (Firestore is not served): the sync engine it
// runs, once it has made one.
package com.google.firebase.firestore.core;

public final class FirestoreClient {
    public SyncEngine syncEngine;
}
