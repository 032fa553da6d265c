package fonts;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the app's assets, by file name, so each font file is read once.
 */
public class Typefaces {
    public static final Map<String, Typeface> cache = new HashMap<>();
}
