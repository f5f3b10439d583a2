/*
 * Binds a layout whose ShapeLinearLayout root contains a single required RecyclerView; inflate
 * loads it unattached, optionally adds it to parent, and bind looks up the RecyclerView and keeps
 * it with the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentCollectSongBinding implements ViewBinding {
    public final ShapeLinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public FragmentCollectSongBinding(ShapeLinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentCollectSongBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363407);
        // With only one required view there is no running viewId; the lookup ID itself names the
        // missing view in the exception.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131363407);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to ShapeLinearLayout, so the layout's root must be of that type.
        return new FragmentCollectSongBinding((ShapeLinearLayout) view, recyclerView);
    }

    public static FragmentCollectSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentCollectSongBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558599, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
