// Stand-in for ShapeView's ShapeDrawableBuilder (not served by Maven Central): the view's background as a
// gradient drawable; the colours set here take effect on intoBackground().
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int[] gradientColors;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    /** A top-to-bottom gradient from startColor to endColor. */
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        this.gradientColors = new int[] {startColor, endColor};
        return this;
    }

    public void intoBackground() {
        if (gradientColors == null) return;
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
    }
}
