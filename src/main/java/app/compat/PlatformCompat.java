/*
 * Wraps three platform calls added in Android API 29, so callers must check the SDK level before
 * using them. The calls enforce navigation bar contrast, set mandatory gesture insets on an insets
 * builder, and save styleable attribute data for a CoordinatorLayout.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PlatformCompat {
    public static void enforceNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray) {
        // Passes a fixed default style attribute and a default style resource of 0, together with
        // the caller's attributes and typed array.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 2130968994, 0);
    }
}
