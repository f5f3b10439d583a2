/*
 * Converts dp to pixels and reads the default display's pixel size through the window service.
 */
package com.fenlator.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayUtils {

    /**
     * Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.625 is 26.25, giving 26.
     */
    public static int dpToPx(Context context, float dp) {
        return (int)((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Both size methods fill a fresh DisplayMetrics from the default display.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
