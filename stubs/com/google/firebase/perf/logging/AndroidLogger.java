// Stand-in for Firebase Performance's AndroidLogger (Firebase is not served): writes Performance's
// messages to the Android log.
package com.google.firebase.perf.logging;

import android.util.Log;

public final class AndroidLogger {
    private static final AndroidLogger instance = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return instance;
    }

    public void warn(String message) {
        Log.w("FirebasePerformance", message);
    }
}
