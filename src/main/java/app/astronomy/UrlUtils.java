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
}
