/*
 * Binds the horizontal recommendation layout: it checks that a PullToRefreshLayout, a
 * NestRecyclerView and a text view exist below its LinearLayout root, then keeps only the root.
 * Both inflate overloads end in bind, which checks the three IDs in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlator.widget.view.NestRecyclerView;
import com.fenlator.widget.view.PullToRefreshLayout;

public final class LayoutHorizontalRecommendationBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutHorizontalRecommendationBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutHorizontalRecommendationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always sees the inflated root.
     */
    public static LayoutHorizontalRecommendationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558741, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutHorizontalRecommendationBinding bind(View view) {
        // i is set before each lookup. For example, if the refresh layout and recycler view exist
        // but the text view does not, i holds the third ID at the throw.
        int i = 2131362989;
        // Each found view is cast to its expected class, so a view of a different type under one
        // of these IDs throws ClassCastException instead of the missing-view error.
        if (((PullToRefreshLayout) ViewBindings.findChildViewById(view, 2131362989)) != null) {
            i = 2131363409;
            if (((NestRecyclerView) ViewBindings.findChildViewById(view, 2131363409)) != null) {
                i = 2131364069;
                if (((TextView) ViewBindings.findChildViewById(view, 2131364069)) != null) {
                    // None of the three children is stored; the root must be a LinearLayout or the
                    // cast throws.
                    return new LayoutHorizontalRecommendationBinding((LinearLayout) view);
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
