/*
 * Binds the search empty-state layout, whose LinearLayout root must contain the same two text view
 * IDs as the other empty-state layouts. Only the root is kept; both inflate overloads end in bind,
 * which throws a NullPointerException naming the first missing text view.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutEmptyStateSearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutEmptyStateSearchBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutEmptyStateSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always sees the inflated root.
     */
    public static LayoutEmptyStateSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558739, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutEmptyStateSearchBinding bind(View view) {
        // i moves to the second ID only once the first text view is found, so the message names
        // whichever one was absent.
        int i = 2131362369;
        if (((TextView) ViewBindings.findChildViewById(view, 2131362369)) != null) {
            i = 2131362370;
            if (((TextView) ViewBindings.findChildViewById(view, 2131362370)) != null) {
                // Both children are checked but not stored; the root must be a LinearLayout or the
                // cast throws.
                return new LayoutEmptyStateSearchBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
