package logging;

import android.util.Log;

/** Writes a message and its detail to Android's log under tag. */
public final class LogUtils {
    public static void log(String message, Object detail, String tag) {
        Log.i(tag, message + detail);
    }
}
