/*
 * Inflates a row whose root is a ConstraintLayout and checks that six expected children are
 * present before wrapping it. Only the root is stored, so bind works as a presence check, and each
 * view it finds is dropped once tested. Callers go through inflate, which delegates to bind, or
 * call bind directly on a view they inflated themselves.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlator.widget.image.RoundedImageView;

public final class ItemMediaBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ItemMediaBinding(ConstraintLayout constraintLayoutCL) {
        this.rootLayout = constraintLayoutCL;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558694, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Lookups run in a fixed order and stop at the first null. Each step sets i first, so the
     * NullPointerException message carries the resource name of the missing view. The final cast
     * needs the root itself to be a ConstraintLayout; any other type throws ClassCastException.
     */
    public static ItemMediaBinding bind(View rootView) {
        int i = 2131361968;
        if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131361968)) != null) {
            i = 2131362068;
            if (((ImageButton) ViewBindings.findChildViewById(rootView, 2131362068)) != null) {
                i = 2131362770;
                if (((RoundedImageView) ViewBindings.findChildViewById(rootView, 2131362770)) != null) {
                    i = 2131363838;
                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131363838)) != null) {
                        i = 2131363864;
                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131363864)) != null) {
                            i = 2131363948;
                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131363948)) != null) {
                                return new ItemMediaBinding((ConstraintLayout) rootView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
