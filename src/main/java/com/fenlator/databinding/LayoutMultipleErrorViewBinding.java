/*
 * Binds the error-view layout, whose LinearLayout root has no required children; bind checks only
 * that it is given a non-null view, then keeps it as the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LayoutMultipleErrorViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutMultipleErrorViewBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutMultipleErrorViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always sees the inflated root.
     */
    public static LayoutMultipleErrorViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558745, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutMultipleErrorViewBinding bind(View view) {
        // No child lookup is made; a non-null view that is a LinearLayout is enough, and any other
        // type throws ClassCastException.
        if (view != null) {
            return new LayoutMultipleErrorViewBinding((LinearLayout) view);
        }
        // The message is the fixed word rootView because no resource ID is checked here.
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
