/*
 * Binds the compact empty-state layout, whose FrameLayout root must contain the same two text view
 * IDs that the other empty-state bindings check. Only the root is kept; both inflate overloads end
 * in bind, which throws if either text view is missing.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class LayoutEmptyStateCompactBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutEmptyStateCompactBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static LayoutEmptyStateCompactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always receives the inflated root.
     */
    public static LayoutEmptyStateCompactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558738, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutEmptyStateCompactBinding bind(View view) {
        // i holds the ID under test, so a missing first text view reports the first ID and a
        // missing second text view reports the second.
        int i = 2131362369;
        if (((TextView) ViewBindings.findChildViewById(view, 2131362369)) != null) {
            i = 2131362370;
            if (((TextView) ViewBindings.findChildViewById(view, 2131362370)) != null) {
                // The root is cast to FrameLayout, unlike the LinearLayout empty-state variants,
                // so a layout with any other root type throws ClassCastException here.
                return new LayoutEmptyStateCompactBinding((FrameLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
