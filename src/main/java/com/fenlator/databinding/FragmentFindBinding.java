/*
 * Checks that the find layout has a RecyclerView and a SwipeRefreshLayout, and wraps its
 * MultipleStatusView root. bind keeps neither child; getRoot returns the root. Both inflate
 * overloads build the tree and end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlator.R;
import com.fenlator.widget.view.MultipleStatusView;

public final class FragmentFindBinding implements ViewBinding {

    @NonNull
    public final MultipleStatusView rootView;

    public FragmentFindBinding(@NonNull MultipleStatusView multipleStatusView) {
        this.rootView = multipleStatusView;
    }

    @NonNull
    public static FragmentFindBinding bind(@NonNull View view) {
        // The root is cast between the two checks. A missing list therefore throws
        // NullPointerException before the root type is tested, while a wrong root type throws
        // ClassCastException only after the list is found.
        int missingId = 2131362994;
        if (((RecyclerView) ViewBindings.findChildViewById(view, 2131362994)) != null) {
            MultipleStatusView multipleStatusView = (MultipleStatusView) view;
            missingId = 2131363692;
            if (((SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363692)) != null) {
                return new FragmentFindBinding(multipleStatusView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * attachToParent true calls addView on viewGroup before bind, so viewGroup must be non-null
     * then.
     */
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_find, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
