/*
 * Binds a layout rooted at a ConstraintLayout after checking eight children: two ImageViews, a
 * LinearLayout, four TextViews and an inner ConstraintLayout. Only the root is kept. inflate
 * creates the view and defers to bind, so a layout missing any of these children fails at creation
 * time.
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

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCoupon2Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemCoupon2Binding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCoupon2Binding bind(View view) {
        // The ids are checked in sequence, with i set before each lookup. A missing child is
        // reported by the id of the first lookup that returned null.
        int i = 2131362801;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362801)) != null) {
            i = 2131362805;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362805)) != null) {
                i = 2131362933;
                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362933)) != null) {
                    i = 2131364030;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131364030)) != null) {
                        i = 2131364049;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131364049)) != null) {
                            i = 2131364062;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131364062)) != null) {
                                i = 2131364091;
                                if (((TextView) ViewBindings.findChildViewById(view, 2131364091)) != null) {
                                    i = 2131364153;
                                    // The last check is a nested ConstraintLayout found by id,
                                    // which is separate from the root cast below.
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131364153)) != null) {
                                        return new ItemCoupon2Binding((ConstraintLayout) view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any null lookup. The message holds the resource name of the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCoupon2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCoupon2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params, but attaching happens by hand only when z is true. In
        // that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131558674, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
