// Stand-in for Cloud Firestore's local persistence (see FirebaseFirestore): the documents live in
// memory, so a transaction is the operation run while no other one runs.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.Supplier;

public class Persistence {
    public synchronized <T> T runTransaction(String action, Supplier<T> operation) {
        return operation.get();
    }
}
