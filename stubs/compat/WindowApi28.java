// Stand-in for the one-click login SDK's Android 9 window helper (compat): lets the captcha page's window extend into the display cutout.
package compat;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

public final class WindowApi28 {
    private WindowApi28() {
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static void apply(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
