package app.color

import android.graphics.Color

/** Colour helpers of the home rows. */
object ColorUtils {
    /**
     * A colour is dark when its weighted luminance (0.299 R + 0.587 G + 0.114 B, alpha ignored) is
     * below half, as Banner.calculateAndSetDarkBgColor judges it.
     */
    fun isDark(color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5
}
