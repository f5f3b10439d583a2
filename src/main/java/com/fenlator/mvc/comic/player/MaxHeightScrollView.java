/*
 * ScrollView whose height can be capped through the public maxHeight field. A value of zero or
 * less leaves the parent's spec untouched.
 */
package com.fenlator.mvc.comic.player;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public final class MaxHeightScrollView extends ScrollView {

    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    // Caps the measured height at maxHeight when one is set.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = this.maxHeight;
        if (maxHeight > 0) {
            // Integer.MIN_VALUE is the AT_MOST mode. With maxHeight 400 and a parent offering
            // exactly 600, the view measures to at most 400.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
