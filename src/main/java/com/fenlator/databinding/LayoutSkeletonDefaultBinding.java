/*
 * Wraps an inflated skeleton layout whose root is a ShimmerLayout. inflate loads the layout
 * resource, and bind only null-checks and casts the root because no child views are required.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutSkeletonDefaultBinding implements ViewBinding
{
    public final ShimmerLayout root;

    public LayoutSkeletonDefaultBinding (ShimmerLayout rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static final LayoutSkeletonDefaultBinding bind (View rootView)
    {
        // A null root fails here with a NullPointerException named rootView. A non-null view of
        // another type fails at the cast below with ClassCastException.
        if (rootView == null) throw new NullPointerException("rootView");
        else {
            ShimmerLayout layout = (ShimmerLayout)rootView;
            return new LayoutSkeletonDefaultBinding(layout);
        }
    }

    public static final LayoutSkeletonDefaultBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static final LayoutSkeletonDefaultBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs.
        // Attaching, if requested, happens by hand afterwards.
        View root = inflater.inflate(2131558753, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
