/*
 * Wraps an inflated layout whose root is a LinearLayout, so callers reach it through the
 * ViewBinding interface. inflate loads the layout resource and hands the result to bind. bind only
 * null-checks and casts the root, because no child views are looked up.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LayoutMultipleNetworkViewBinding implements ViewBinding
{
    public final LinearLayout root;

    public LayoutMultipleNetworkViewBinding (LinearLayout rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static final LayoutMultipleNetworkViewBinding bind (View rootView)
    {
        // A null root throws a NullPointerException with the text rootView. A non-null view that
        // is not a LinearLayout fails at the cast with ClassCastException.
        if (rootView == null) throw new NullPointerException("rootView");
        else {
            LinearLayout layout = (LinearLayout)rootView;
            return new LayoutMultipleNetworkViewBinding(layout);
        }
    }

    public static final LayoutMultipleNetworkViewBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static final LayoutMultipleNetworkViewBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Passing false keeps the inflated layout root as the return value while the parent still
        // supplies its layout parameters; attaching then happens by hand, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(2131558747, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
