// Stand-in for Cloud Firestore's RemoteStore (Firestore is not served; its documents are kept in
// memory, see FirebaseFirestore): whether it may use the network, the online state it tracks, and
// the restart of its streams, which has no server to reach here: the state is unknown until one
// answers.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.util.Logger;

public final class RemoteStore {
    public OnlineState onlineState = OnlineState.UNKNOWN;
    /** The network is never disabled here. */
    public boolean canUseNetwork() {
        return true;
    }

    public void restartNetwork() {
        onlineState = OnlineState.UNKNOWN;
    }

    public void handleCredentialChange() {
        if (canUseNetwork()) {
            Logger.debug("RemoteStore", "Restarting streams for new credential.");
            restartNetwork();
        }
    }
}
