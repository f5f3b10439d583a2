/*
 * Wraps a LinearLayout row after checking that eight text views exist beneath it. Only the root is
 * stored, so the binding offers getRoot alone. inflate builds the row from a layout resource and
 * passes it to bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemPackageChoiceBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ItemPackageChoiceBinding(LinearLayout linearLayoutLL) {
        this.rootLayout = linearLayoutLL;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemPackageChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPackageChoiceBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558703, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemPackageChoiceBinding bind(View rootView) {
        // The root is cast before any lookup. A root of the wrong type therefore fails with
        // ClassCastException at once, ahead of the missing-view checks, whereas the other bindings
        // here cast only when constructing.
        LinearLayout rootLayout = (LinearLayout) rootView;
        // The text view IDs checked here are the same numbers, in the same order, as the text
        // views checked in ItemPackageBinding, although the two bindings inflate different layout
        // resources.
        int i = 2131363979;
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
                                        return new ItemPackageChoiceBinding(rootLayout);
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
