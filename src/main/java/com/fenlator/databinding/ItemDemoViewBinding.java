/*
 * Binds a layout rooted at a ConstraintLayout after checking that one ImageView child exists. The
 * child is not stored, so only the root is exposed. Both inflate overloads create the view and
 * call bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDemoViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemDemoViewBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDemoViewBinding bind(View view) {
        // With only one required child there is no i variable. The id appears directly in both the
        // lookup and the error message.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362803);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362803)));
        }
        // A root that is not a ConstraintLayout fails this cast with a ClassCastException, after
        // the child check has already passed.
        return new ItemDemoViewBinding((ConstraintLayout) view);
    }

    public static ItemDemoViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemDemoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attaching by hand happens only when z is true, so viewGroup must be non-null in that
        // case.
        View inflate = layoutInflater.inflate(2131558679, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
