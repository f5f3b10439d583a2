/*
 * Wraps a playlist tag item whose whole layout is one ShapeTextView, so the binding holds only
 * that root and needs no child lookups.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlator.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemPlaylistTagBinding implements ViewBinding {
    public final ShapeTextView rootView;

    public ItemPlaylistTagBinding(ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final ShapeTextView getRoot() {
        return rootView;
    }

    public static ItemPlaylistTagBinding bind(View rootView) {
        // A null view is rejected here. A non-null view that is not a ShapeTextView fails the cast
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPlaylistTagBinding((ShapeTextView) rootView);
    }

    public static ItemPlaylistTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPlaylistTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so that bind receives the new view itself rather than
        // the parent. The view is then added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_playlist_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
