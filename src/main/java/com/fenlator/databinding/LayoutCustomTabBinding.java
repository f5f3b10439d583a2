/*
 * Binds the custom tab layout, whose LinearLayout root must contain two text views; only the root
 * is kept. Both inflate overloads end in bind, which throws a NullPointerException naming the
 * first missing text view.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutCustomTabBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutCustomTabBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutCustomTabBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always receives the inflated root.
     */
    public static LayoutCustomTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558735, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCustomTabBinding bind(View view) {
        // i tracks the ID being checked, so a failure on the first lookup reports the first ID and
        // a failure on the second reports the second.
        int i = 2131364080;
        if (((TextView) ViewBindings.findChildViewById(view, 2131364080)) != null) {
            i = 2131364095;
            if (((TextView) ViewBindings.findChildViewById(view, 2131364095)) != null) {
                // Neither text view is stored; the root cast throws if the root is not a
                // LinearLayout.
                return new LayoutCustomTabBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
