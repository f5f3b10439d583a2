/*
 * Wraps a LinearLayout row built from a fixed layout resource after confirming that seven child
 * views are present: an image, a button, a progress bar and four text views. Only the root is
 * kept; the child lookups in bind serve to reject a view tree that lacks any of them. inflate
 * always routes through bind, so rows created here and views passed in from elsewhere get the same
 * checks.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlator.widget.view.ImageView;

public final class ItemMineLocalCacheBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ItemMineLocalCacheBinding(LinearLayout linearLayoutLL) {
        this.rootLayout = linearLayoutLL;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemMineLocalCacheBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only controls the explicit addView after inflation. A null viewGroup works
     * only with attachToParent false, which the one-argument overload always passes.
     */
    public static ItemMineLocalCacheBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558695, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemMineLocalCacheBinding bind(View rootView) {
        int i = 2131362965;
        // This ImageView is the com.fenlator.widget.view type imported above, not
        // android.widget.ImageView. A view of another class under this ID fails the cast with
        // ClassCastException.
        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362965)) != null) {
            // From here each ID is checked only after every earlier one has matched. The exception
            // message names whichever ID i held when a lookup came back null.
            i = 2131362966;
            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362966)) != null) {
                i = 2131362967;
                if (((ImageButton) ViewBindings.findChildViewById(rootView, 2131362967)) != null) {
                    i = 2131362968;
                    if (((ProgressBar) ViewBindings.findChildViewById(rootView, 2131362968)) != null) {
                        i = 2131362969;
                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131362969)) != null) {
                            i = 2131362970;
                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362970)) != null) {
                                i = 2131362971;
                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131362971)) != null) {
                                    return new ItemMineLocalCacheBinding((LinearLayout) rootView);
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
