/*
 * Binds the loading layout whose root is a NestedScrollView. bind requires one child ID to be
 * present and throws a NullPointerException with that ID's resource name if it is absent. The
 * child is not kept, so the binding exposes only the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public final class LoadSirLoadingSoundWaveBinding implements ViewBinding
{
    public final NestedScrollView root;

    public LoadSirLoadingSoundWaveBinding (NestedScrollView rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static LoadSirLoadingSoundWaveBinding bind (View view)
    {
        // With a single required child, a null lookup is the only missing-view failure.
        if (ViewBindings.findChildViewById(view, 2131363321) == null) {
            String resourceName = view.getResources().getResourceName(2131363321);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The cast runs only after the child check passes, so a missing child is reported
            // before a wrong root type.
            return new LoadSirLoadingSoundWaveBinding((NestedScrollView)view);
        }
    }

    public static LoadSirLoadingSoundWaveBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static LoadSirLoadingSoundWaveBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Unattached inflation returns the layout root itself; the parent gets it by hand below.
        View root = inflater.inflate(2131558760, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
