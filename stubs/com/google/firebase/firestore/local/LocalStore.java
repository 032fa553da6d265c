// Stand-in for Cloud Firestore's local store (see FirebaseFirestore): keeps the last token of the
// write stream that the server handed back.
package com.google.firebase.firestore.local;

import com.google.protobuf.ByteString;

public final class LocalStore {
    private ByteString lastStreamToken = ByteString.EMPTY;

    public void setLastStreamToken(ByteString streamToken) {
        lastStreamToken = streamToken;
    }
}
