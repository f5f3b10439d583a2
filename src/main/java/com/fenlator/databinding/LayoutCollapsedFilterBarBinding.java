/*
 * Binds the collapsed filter bar layout, whose LinearLayout root must contain two text views; only
 * the root is kept. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the first missing text view.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutCollapsedFilterBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutCollapsedFilterBarBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutCollapsedFilterBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always sees the inflated root.
     */
    public static LayoutCollapsedFilterBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558734, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCollapsedFilterBarBinding bind(View view) {
        // i starts at the first ID and moves to the second only after the first text view is
        // found, so the throw names whichever was missing.
        int i = 2131363977;
        if (((TextView) ViewBindings.findChildViewById(view, 2131363977)) != null) {
            i = 2131364004;
            if (((TextView) ViewBindings.findChildViewById(view, 2131364004)) != null) {
                // Both children are only checked for presence; the root must be a LinearLayout or
                // the cast throws.
                return new LayoutCollapsedFilterBarBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
