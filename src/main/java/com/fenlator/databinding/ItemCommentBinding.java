/*
 * Binds a layout rooted at a LinearLayout after checking that fourteen child views exist: a
 * Button, two LinearLayouts, four ImageViews and seven TextViews. None of the children are kept,
 * so callers reach them only through rootView. Both inflate overloads create the view from the
 * layout resource and pass it to bind, which fails if any required child is absent.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemCommentBinding implements ViewBinding {
    /**
     * The sole field. Children that bind checked are not cached here.
     */
    public final LinearLayout rootView;

    public ItemCommentBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCommentBinding bind(View view) {
        // Each step sets i to the next id before calling findChildViewById. For example, if the
        // Button, the first LinearLayout and the first ImageView all exist but the second
        // ImageView does not, i holds that ImageView's id when the chain breaks. The exception
        // then names that view, not an earlier or later one.
        int i = 2131362066;
        if (((Button) ViewBindings.findChildViewById(view, 2131362066)) != null) {
            i = 2131362231;
            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362231)) != null) {
                i = 2131362749;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362749)) != null) {
                    i = 2131362763;
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362763)) != null) {
                        i = 2131362772;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362772)) != null) {
                            i = 2131362778;
                            if (((ImageView) ViewBindings.findChildViewById(view, 2131362778)) != null) {
                                i = 2131362857;
                                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362857)) != null) {
                                    i = 2131363851;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131363851)) != null) {
                                        i = 2131363852;
                                        if (((TextView) ViewBindings.findChildViewById(view, 2131363852)) != null) {
                                            i = 2131363888;
                                            if (((TextView) ViewBindings.findChildViewById(view, 2131363888)) != null) {
                                                i = 2131363915;
                                                if (((TextView) ViewBindings.findChildViewById(view, 2131363915)) != null) {
                                                    i = 2131363947;
                                                    if (((TextView) ViewBindings.findChildViewById(view, 2131363947)) != null) {
                                                        i = 2131363954;
                                                        if (((TextView) ViewBindings.findChildViewById(view, 2131363954)) != null) {
                                                            i = 2131363955;
                                                            if (((TextView) ViewBindings.findChildViewById(view, 2131363955)) != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The casts inside the checks are unused beyond the
                                                                // null test.
                                                                return new ItemCommentBinding((LinearLayout) view);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for every failed lookup. getResourceName converts the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCommentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated against the parent without attaching, so the parent only supplies
     * layout params. When z is true the view is then added manually, which needs a non-null
     * viewGroup.
     */
    public static ItemCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558672, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
