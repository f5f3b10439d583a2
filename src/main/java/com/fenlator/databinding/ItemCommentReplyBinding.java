/*
 * Binds a layout rooted at a LinearLayout after confirming one ImageView and three TextViews
 * exist. No child is stored. Both inflate overloads funnel into bind, so each creation path runs
 * the same presence checks.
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

public final class ItemCommentReplyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemCommentReplyBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCommentReplyBinding bind(View view) {
        // i tracks the id being checked, so a missing child is reported by its own resource name.
        // For example, if the ImageView exists but the first TextView does not, the message names
        // that TextView.
        int i = 2131362749;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362749)) != null) {
            i = 2131363852;
            if (((TextView) ViewBindings.findChildViewById(view, 2131363852)) != null) {
                i = 2131363947;
                if (((TextView) ViewBindings.findChildViewById(view, 2131363947)) != null) {
                    i = 2131363954;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131363954)) != null) {
                        return new ItemCommentReplyBinding((LinearLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCommentReplyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCommentReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attaching happens by hand only when z is true, which needs a non-null viewGroup.
        // Otherwise the parent merely provides layout params.
        View inflate = layoutInflater.inflate(2131558673, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
