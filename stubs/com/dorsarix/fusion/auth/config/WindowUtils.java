// Stand-in for the one-click login SDK's window helpers (com.dorsarix.fusion.auth.config): status bar colour and style of its pages.
package com.dorsarix.fusion.auth.config;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class WindowUtils {
    /** Android 8.0 rejects a fixed orientation on translucent activities; these pages are not translucent. */
    public static boolean needsOrientationFix(Activity activity) {
        return false;
    }

    public static void fixOrientation(Activity activity) {
    }

    public static void applyBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void applyBarStyle(Activity activity, boolean lightIcons) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
