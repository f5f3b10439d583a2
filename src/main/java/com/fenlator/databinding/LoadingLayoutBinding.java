/*
 * Binds a loading layout with a LinearLayout root. bind checks two child IDs in order and throws a
 * NullPointerException naming the first absent one. Neither child is stored, so the binding holds
 * just the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LoadingLayoutBinding implements ViewBinding
{
    public final LinearLayout root;

    public LoadingLayoutBinding (LinearLayout rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static LoadingLayoutBinding bind (View view)
    {
        String resourceName;
        // Checked first, so if both children are missing only this ID is reported.
        if (ViewBindings.findChildViewById(view, 2131362948) == null) {
            resourceName = view.getResources().getResourceName(2131362948);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (ViewBindings.findChildViewById(view, 2131364095) == null) {
            resourceName = view.getResources().getResourceName(2131364095);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Both children were found. The root is cast to LinearLayout here, so a root of
            // another type fails with ClassCastException.
            return new LoadingLayoutBinding((LinearLayout)view);
        }
    }

    public static LoadingLayoutBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static LoadingLayoutBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(2131558761, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
