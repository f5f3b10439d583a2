/*
 * Binds a layout rooted at a FrameLayout after checking that nine child views exist: two
 * ImageViews, two ProgressBars, a LinearLayout, two FrameLayouts and two TextViews. None of the
 * children are stored, so the binding exposes only its root. Both inflate overloads route through
 * bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ItemComicImageBinding implements ViewBinding {
    /**
     * The only reference kept; any child must be looked up again from this root.
     */
    public final FrameLayout rootView;

    public ItemComicImageBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemComicImageBinding bind(View view) {
        // The lookups run in a fixed order, and i is updated before each one. The first missing
        // child ends the chain, and its id is the one reported; later children are never looked
        // up.
        int i = 2131362157;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362157)) != null) {
            i = 2131362158;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362158)) != null) {
                i = 2131362949;
                if (((ProgressBar) ViewBindings.findChildViewById(view, 2131362949)) != null) {
                    i = 2131362952;
                    if (((ProgressBar) ViewBindings.findChildViewById(view, 2131362952)) != null) {
                        i = 2131363252;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363252)) != null) {
                            i = 2131363253;
                            if (((FrameLayout) ViewBindings.findChildViewById(view, 2131363253)) != null) {
                                i = 2131363254;
                                if (((FrameLayout) ViewBindings.findChildViewById(view, 2131363254)) != null) {
                                    i = 2131363918;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131363918)) != null) {
                                        i = 2131363919;
                                        if (((TextView) ViewBindings.findChildViewById(view, 2131363919)) != null) {
                                            return new ItemComicImageBinding((FrameLayout) view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the nine lookups returns null. The message carries the resource name
        // of the id still held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemComicImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemComicImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is given to inflate only for layout params. When z is true the view is added
        // by hand afterward, so viewGroup must not be null in that case.
        View inflate = layoutInflater.inflate(2131558671, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
