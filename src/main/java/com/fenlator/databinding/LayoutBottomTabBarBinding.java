/*
 * Binds the bottom tab bar layout: it inflates it, then checks that five image views exist below
 * its LinearLayout root. Only the root is kept. Both inflate overloads end in bind, which checks
 * the IDs in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class LayoutBottomTabBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutBottomTabBarBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutBottomTabBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z is the attach flag; when it is true, viewGroup must be non-null because addView is called
     * on it.
     */
    public static LayoutBottomTabBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating unattached and adding afterwards means bind always receives the inflated root,
        // not the parent.
        View inflate = layoutInflater.inflate(2131558733, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBottomTabBarBinding bind(View view) {
        // i is updated before each lookup, so the first null leaves that ID in i. For example, if
        // only the third image view is absent, the message names the third ID.
        int i = 2131362117;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362117)) != null) {
            i = 2131362469;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362469)) != null) {
                i = 2131362500;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362500)) != null) {
                    i = 2131363508;
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131363508)) != null) {
                        i = 2131363771;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131363771)) != null) {
                            // All five image views are present; none of them is stored, only the
                            // root cast to LinearLayout.
                            return new LayoutBottomTabBarBinding((LinearLayout) view);
                        }
                    }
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
