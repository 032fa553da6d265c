package fonts;

import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Typefaces loaded from the app's assets, kept by file name so each is read once.
 */
public class Typefaces {
    public static final Hashtable<String, Typeface> cache = new Hashtable<>();
}
