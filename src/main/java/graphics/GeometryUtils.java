/*
 * Static float and int helpers: point addition, clamping, a floor modulo on truncated values,
 * blending of two values and matching a named item against a key path at a depth.
 * PathUtils.trimPath relies on floorMod to wrap trim positions back into a path's length.
 */
package graphics;

import android.graphics.PointF;

import java.util.List;

import mathutils.Interpolation;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

public class GeometryUtils {
    public static final PointF tempPoint = new PointF();

    public static PointF add(PointF first, PointF second) {
        // Returns a new PointF and leaves both inputs unchanged.
        return new PointF(first.x + second.x, first.y + second.y);
    }

 

    /**
     * If min is greater than max, min wins: clamp(5, 10, 0) gives Math.min(0, 5) = 0, then
     * Math.max(10, 0) = 10.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Adds the path extended by the item's name and resolved to the item only when the matcher
     * accepts that name at this depth; otherwise results is left as it was.
     */
    public static void collectMatching(KeyPath matcher, int depth, List<KeyPath> results, KeyPath current, KeyPathElementContent namedItem) {
        String player = namedItem.getName();
        int conversationId = depth;
        if (matcher.matches(player, conversationId)) {
            results.add(current.addKey(namedItem.getName()).resolve(namedItem));
        }
    }

    /**
     * Both arguments are truncated to int first, so the result is a whole number with the sign of
     * the divisor. Example: floorMod(-3, 5) gives k = 0, the signs differ and n = -3, so k becomes
     * -1 and the result is -3 - 5 * -1 = 2. floorMod(7.9, 5) uses 7 and returns 2. A divisor
     * between -1 and 1 truncates to 0 and the integer division throws ArithmeticException.
     */
    public static int floorMod(float dividend, float divisor) {
        int i = (int)dividend;
        int j = (int)divisor;
        int k = i / j;
        int m = 0;
        if ((i ^ j) >= 0)
            m = 1;
        int n = i % j;
        if ((m == 0) && (n != 0))
            k--;
        return i - j * k;
    }



    public static float lerp(float start, float end, float fraction) {
        // Passes end first and start twice, with the fraction third, so the blended result follows
        // Interpolation.interpolate's parameter order.
        return Interpolation.interpolate(end, start, fraction, start);
    }

    
}
