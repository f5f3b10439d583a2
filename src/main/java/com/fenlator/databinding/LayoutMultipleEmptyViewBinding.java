/*
 * Binds the empty-view layout, whose FrameLayout root has no required children; bind checks only
 * that it is given a non-null view, then keeps it as the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class LayoutMultipleEmptyViewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutMultipleEmptyViewBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static LayoutMultipleEmptyViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always receives the inflated root.
     */
    public static LayoutMultipleEmptyViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558744, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutMultipleEmptyViewBinding bind(View view) {
        // No child lookup is made, so a non-null view is the only precondition besides the
        // FrameLayout cast.
        if (view != null) {
            return new LayoutMultipleEmptyViewBinding((FrameLayout) view);
        }
        // The message is the fixed word rootView, not a resource name, because no ID is involved.
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
