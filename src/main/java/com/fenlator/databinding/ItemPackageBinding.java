/*
 * Validates a package card rooted in a CardView. bind confirms that one LinearLayout and eight
 * text views exist below the root, then wraps only the CardView. None of the checked children are
 * kept, so the binding exposes nothing beyond getRoot. inflate creates the card from a layout
 * resource and ends in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ItemPackageBinding implements ViewBinding {
    public final CardView rootView;

    public ItemPackageBinding(CardView cardView) {
        this.rootView = cardView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPackageBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558702, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemPackageBinding bind(View rootView) {
        // Nine lookups run in order. For example, if the LinearLayout and the first three text
        // views are found and the fourth is missing, i stops on the fourth text view's ID and the
        // exception reports its resource name.
        int i = 2131362934;
        if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362934)) != null) {
            i = 2131363979;
            if (((TextView) ViewBindings.findChildViewById(rootView, 2131363979)) != null) {
                i = 2131363981;
                if (((TextView) ViewBindings.findChildViewById(rootView, 2131363981)) != null) {
                    i = 2131364033;
                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131364033)) != null) {
                        i = 2131364035;
                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131364035)) != null) {
                            i = 2131364051;
                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131364051)) != null) {
                                i = 2131364061;
                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131364061)) != null) {
                                    i = 2131364085;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131364085)) != null) {
                                        i = 2131364100;
                                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131364100)) != null) {
                                            // The cast needs the root itself to be a CardView. A
                                            // root of another type fails here with
                                            // ClassCastException, after all the child checks have
                                            // passed.
                                            return new ItemPackageBinding((CardView) rootView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
