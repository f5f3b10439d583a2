// Stand-in for SuperTextView (not served by Maven Central): a TextView; it draws its text and the background the layout gives it (callers use only the TextView API).
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the view's background with one colour. */
    public SuperTextView setSolid(int color) {
        setBackgroundColor(color);
        return this;
    }
}
