package app.astronomy;

/**
 * The file name helper the template downloads call.
 */
public class UrlUtils {
    /** The part of url after its last separator; logs message and the url under tag. */
    public static String getFileName(String url, String separator, int skip, String logged, String tag, String message) {
        android.util.Log.i(tag, message + logged);
        return url.substring(url.lastIndexOf(separator) + skip);
    }
}
