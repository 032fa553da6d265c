// Stand-in for the HMS dynamic-module logger (not served): writes to Android's log.
package logging;

import android.util.Log;

public final class ModuleLogger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
