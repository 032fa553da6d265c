// Stand-in for Cloud Firestore's auth.User (Firestore is not served): the signed-in user, by uid.
package com.google.firebase.firestore.auth;

public final class User {
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
