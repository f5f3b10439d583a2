// Stand-in for ShapeView (not served by Maven Central): a LinearLayout; it draws the background the layout gives it, or the gradient its ShapeDrawableBuilder sets.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        if (shapeDrawableBuilder == null) shapeDrawableBuilder = new ShapeDrawableBuilder(this);
        return shapeDrawableBuilder;
    }
}
