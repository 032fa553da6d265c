// Stand-in for Cloud Firestore's Supplier (see FirebaseFirestore): work that gives a value.
package com.google.firebase.firestore.util;

public interface Supplier<T> {
    T get();
}
