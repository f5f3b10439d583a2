/*
 * Binds the no-network layout, a RelativeLayout root that must hold one child with a fixed ID.
 * bind casts the root, then looks the child up and throws a NullPointerException with its resource
 * name when it is absent. Only the root is kept in the binding.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class MultipleNoNetworkViewBinding implements ViewBinding
{
    public final RelativeLayout root;

    public MultipleNoNetworkViewBinding (RelativeLayout rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static final MultipleNoNetworkViewBinding bind (View rootView)
    {
        // The cast comes before the lookup, so a wrong root type is reported as ClassCastException
        // ahead of any missing child.
        RelativeLayout layout = (RelativeLayout)rootView;
        // If the child is absent, the resource name of its ID becomes part of the exception
        // message.
        if (ViewBindings.findChildViewById(rootView, 2131363181) == null) {
            String resourceName = rootView.getResources().getResourceName(2131363181);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new MultipleNoNetworkViewBinding(layout);
        }
    }

    public static MultipleNoNetworkViewBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static final MultipleNoNetworkViewBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // attaching is done by addView below.
        View root = inflater.inflate(2131558825, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
