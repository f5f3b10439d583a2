/*
 * Binds the expand button layout, whose LinearLayout root must contain a single text view; only
 * the root is kept. Both inflate overloads end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutExpandButtonBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutExpandButtonBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutExpandButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always receives the inflated root.
     */
    public static LayoutExpandButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558740, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutExpandButtonBinding bind(View view) {
        // With just one required child, no ID tracker is needed; the same ID is checked here and
        // reported in the throw below.
        if (((TextView) ViewBindings.findChildViewById(view, 2131363871)) != null) {
            // The root must be a LinearLayout or the cast throws.
            return new LayoutExpandButtonBinding((LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363871)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
