/*
 * Sets an activity's status bar colour and icon style, and tells whether a colour is bright enough
 * to need dark status bar icons.
 */
package ui.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    
    public static int cachedColor;
    
    public static boolean isLightColor(int color) {
        // Example: yellow (255,255,0) gives 76.245 + 149.685 = 225.93, truncated to 225, which is
        // at least 192, so it is light; pure green gives 149, so it is dark.
        double red = Color.red(color);
        double green = Color.green(color);
        double blue = Color.blue(color);
        
        // 計算亮度，使用加權公式：brightness = red * 0.299 + green * 0.587 + blue * 0.114
        double brightness = 0.299 * red + 0.587 * green + 0.114 * blue;
        
        // 如果亮度大於等於 192，則認為是亮色
        return (int)brightness >= 192;
    }
    
    public static void setStatusBarStyle(Activity activity, int color, boolean fullScreen, boolean lightStatusBar) {
        
        // 設置狀態欄顏色
        Window window = activity.getWindow();
        // The window must draw system bar backgrounds and must not be translucent, or the colour
        // set below does not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        
        // 處理狀態欄文字顏色和全屏
        int uiFlags;
        
        // Every branch includes LAYOUT_STABLE; fullScreen adds LAYOUT_FULLSCREEN so content is
        // laid out under the status bar, and lightStatusBar adds LIGHT_STATUS_BAR for dark icons.
        if (fullScreen) {
            // 佈局延伸到狀態欄下方
            if (lightStatusBar) {
                // 亮色狀態欄（深色圖示）
                uiFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
        } else {
            // 非全屏模式
            if (lightStatusBar) {
                uiFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
        }
        
        // This replaces the decor view's whole set of visibility flags, so any flag not chosen
        // above is cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }
}
