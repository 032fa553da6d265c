// Stand-in for Remote Config's fetch handler (Remote Config is not served): only the type of a
// fetch's response, which FirebaseResultAdapter's library case receives and ignores.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
