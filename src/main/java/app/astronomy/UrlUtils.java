package app.astronomy;

import android.content.Context;
import android.widget.Toast;

/**
 * Small shared helpers the screens call for their messages.
 */
public class UrlUtils {
    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showMessage(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** The part of url after its last separator; logs message and the url under tag. */
    public static String getFileName(String url, String separator, int skip, String logged, String tag, String message) {
        android.util.Log.i(tag, message + logged);
        return url.substring(url.lastIndexOf(separator) + skip);
    }
}
