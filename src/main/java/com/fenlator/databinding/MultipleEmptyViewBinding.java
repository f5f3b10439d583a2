/*
 * Wraps the empty-state layout, a FrameLayout root with no required children. inflate loads it
 * from its resource, and bind null-checks and casts the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class MultipleEmptyViewBinding implements ViewBinding
{
    public final FrameLayout root;

    public MultipleEmptyViewBinding (FrameLayout rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static final MultipleEmptyViewBinding bind (View rootView)
    {
        // Null input throws a NullPointerException with the message rootView. A view that is not a
        // FrameLayout throws ClassCastException at the cast.
        if (rootView == null) throw new NullPointerException("rootView");
        else return new MultipleEmptyViewBinding((FrameLayout)rootView);
    }

    public static final MultipleEmptyViewBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static final MultipleEmptyViewBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // The third argument stays false so the inflated root, not the parent, comes back. With
        // attachToParent true the parent must not be null, because addView is called on it.
        View root = inflater.inflate(2131558822, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
