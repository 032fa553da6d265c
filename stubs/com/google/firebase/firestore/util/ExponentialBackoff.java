// Stand-in for Cloud Firestore's ExponentialBackoff (Firestore is not served): the time of the
// last attempt it ran, which the next delay is counted from.
package com.google.firebase.firestore.util;

public final class ExponentialBackoff {
    public long lastAttemptTime;
}
