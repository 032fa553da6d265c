// Stand-in for Firebase datatransport's Logging (datatransport is not served): its debug, info and
// error lines to the Android log, tagged as datatransport's.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    public static void d(String tag, String message, Object arg) {
        Log.d("TRuntime." + tag, String.format(message, arg));
    }

    public static void i(String tag, String message, Object arg) {
        Log.i("TRuntime." + tag, String.format(message, arg));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
