/*
 * Binds the empty-state layout, whose LinearLayout root must contain two text views under the same
 * IDs that the compact and search empty-state bindings check. Only the root is kept, and both
 * inflate overloads end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutEmptyStateBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutEmptyStateBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutEmptyStateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always sees the inflated root.
     */
    public static LayoutEmptyStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558737, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutEmptyStateBinding bind(View view) {
        // i advances to the second ID only after the first text view is found, so the throw always
        // names the missing one.
        int i = 2131362369;
        if (((TextView) ViewBindings.findChildViewById(view, 2131362369)) != null) {
            i = 2131362370;
            if (((TextView) ViewBindings.findChildViewById(view, 2131362370)) != null) {
                // Only presence is checked; the root must be a LinearLayout or the cast throws.
                return new LayoutEmptyStateBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
