// Stand-in for Realtime Database's connection token provider (see FirebaseDatabase): the listener
// that is handed the auth token a fetch got.
package com.google.firebase.database.connection;

public interface ConnectionTokenProvider {
    interface GetTokenCompletionListener {
        void onSuccess(String token);
    }
}
