/*
 * Small view helpers: sizing a view from a width and an aspect ratio, converting dp to pixels, and
 * one app-wide click debounce.
 */
package ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class UiUtils {
    /**
     * Time of the last isFastClick call in epoch milliseconds; it starts at 0, so the first call
     * never counts as fast.
     */
    public static long lastClickTime;

    public static void setAspectLayout(View view, int width, float aspectRatio) {
        WeakReference<View> wv = new WeakReference(view);
        if (wv.get() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (((float) width) / aspectRatio)));
                return;
            }
            // A width of -1 keeps the current width, and a ratio of 0 keeps the current height;
            // for example, width 300 with ratio 1.5 gives height 200.
            if (width != -1) {
                params.width = width;
            }
            if (aspectRatio != 0.0f) {
                params.height = (int) (((float) params.width) / aspectRatio);
            }
            ((View) wv.get()).setLayoutParams(params);
        }
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5);
    }

    /**
     * Returns true when the previous call came at most 300 ms earlier; every call resets the
     * timer, so a run of taps keeps being rejected while the gaps stay short.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        if (System.currentTimeMillis() - lastClickTime > 300) {
            flag = false;
        }
        lastClickTime = System.currentTimeMillis();
        return flag;
    }
}
