package logging;

import android.util.Log;

/** The app's error log: failures the user only sees as a toast are written here too. */
public class ErrorLogger {
    private static final ErrorLogger instance = new ErrorLogger();

    public static ErrorLogger GetErrorLogger() {
        return instance;
    }

    public void Log(String message) {
        Log.e("ErrorLogger", message);
    }
}
