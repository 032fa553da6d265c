// Stand-in for Cloud Firestore's SyncEngine (Firestore is not served): the user whose writes it
// syncs, and a change of user handed on to the remote store.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.remote.RemoteStore;

public final class SyncEngine {
    private final RemoteStore remoteStore;
    private User currentUser;

    public SyncEngine(RemoteStore remoteStore, User currentUser) {
        this.remoteStore = remoteStore;
        this.currentUser = currentUser;
    }

    public void handleCredentialChange(User user) {
        currentUser = user;
        remoteStore.handleCredentialChange();
    }
}
