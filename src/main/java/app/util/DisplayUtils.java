package app.util;

import android.content.Context;

/** Display-unit conversions. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to whole pixels at the context's density, rounded. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
