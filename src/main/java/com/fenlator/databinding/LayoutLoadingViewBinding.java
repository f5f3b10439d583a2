/*
 * Binds the loading view layout: it checks that an image view, a text view and a nested
 * LinearLayout exist below its LinearLayout root, then keeps only the root. Both inflate overloads
 * end in bind, which throws a NullPointerException naming the first missing child.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutLoadingViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutLoadingViewBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutLoadingViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always receives the inflated root.
     */
    public static LayoutLoadingViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558742, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutLoadingViewBinding bind(View view) {
        // i tracks the ID under test, so if the image and text views are found but the nested
        // layout is not, the message names the third ID.
        int i = 2131362815;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362815)) != null) {
            i = 2131363055;
            if (((TextView) ViewBindings.findChildViewById(view, 2131363055)) != null) {
                i = 2131363790;
                // The nested child is cast to LinearLayout, so another view type under this ID
                // throws ClassCastException.
                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363790)) != null) {
                    // All three children are present but none is kept.
                    return new LayoutLoadingViewBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
