/*
 * Binds the more-replies layout, whose LinearLayout root must contain an image view and then a
 * text view; only the root is kept. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first missing child.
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

public final class LayoutMoreRepliesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutMoreRepliesBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutMoreRepliesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always sees the inflated root.
     */
    public static LayoutMoreRepliesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558743, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutMoreRepliesBinding bind(View view) {
        // i starts on the image view's ID and moves to the text view's ID only once the image view
        // is found, so the throw names the missing child.
        int i = 2131362779;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362779)) != null) {
            i = 2131363897;
            if (((TextView) ViewBindings.findChildViewById(view, 2131363897)) != null) {
                // Both children are checked for presence only; the root must be a LinearLayout or
                // the cast throws.
                return new LayoutMoreRepliesBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
