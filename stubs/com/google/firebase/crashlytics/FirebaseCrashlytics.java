// Stand-in for Firebase Crashlytics (no crash server here): logged messages go to the device log;
// the user id that reports would carry is kept in memory.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w("Crashlytics", message);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
