// Stand-in for Cloud Firestore's util.Assert (Firestore is not served): fails with the message
// when a condition that must hold does not.
package com.google.firebase.firestore.util;

public final class Assert {
    public static void hardAssert(boolean condition, String messageFormat, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(messageFormat, args));
        }
    }
}
