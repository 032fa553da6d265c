// Stand-in for Cloud Firestore's Logger (see FirebaseFirestore): debug lines go to the Android log.
package com.google.firebase.firestore.util;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String toLog, Object... values) {
        Log.d("Firestore", tag + ": " + String.format(toLog, values));
    }
}
