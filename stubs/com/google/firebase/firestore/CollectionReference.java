// Stand-in for Firestore's collection reference (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * A null id throws IllegalArgumentException here, where Firestore throws NullPointerException.
 */
public class CollectionReference {
    private final FirebaseFirestore store;
    private final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty()) throw new IllegalArgumentException("Invalid document reference: empty id");
        return new DocumentReference(store, path + "/" + id);
    }
}
