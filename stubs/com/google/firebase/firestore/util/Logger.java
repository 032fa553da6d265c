// Stand-in for Cloud Firestore's util.Logger (Firestore is not served): formats a message and
// writes it to the Android log under the given tag.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    public static boolean isDebugEnabled() {
        return Log.isLoggable("Firestore", Log.DEBUG);
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w("Firestore", tag + ": " + String.format(format, args));
    }
}
