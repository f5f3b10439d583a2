/*
 * Binds the error-state layout, a RelativeLayout root that must contain one child with a fixed ID.
 * bind casts the root first, then checks the child. When the child is missing, it throws a
 * NullPointerException carrying the child's resource name. The child itself is not stored.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class MultipleErrorViewBinding implements ViewBinding
{
    public final RelativeLayout root;

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public MultipleErrorViewBinding (RelativeLayout rootView)
    {
        this.root = rootView;
    }

    public static MultipleErrorViewBinding bind (View rootView)
    {
        // Casting before the child lookup means a root of the wrong type fails with
        // ClassCastException even if the child is present.
        RelativeLayout rootViewExist = (RelativeLayout)rootView;
        // findChildViewById returns null when no view with this ID is found, which is the only
        // missing-view failure here.
        if (ViewBindings.findChildViewById(rootView, 2131362385) == null) {
            String resourceName = rootView.getResources().getResourceName(2131362385);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new MultipleErrorViewBinding(rootViewExist);
        }
    }

    public static MultipleErrorViewBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static MultipleErrorViewBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Inflated unattached so bind receives the layout root; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(2131558823, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
