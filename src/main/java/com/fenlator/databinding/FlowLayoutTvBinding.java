/*
 * Wraps a layout whose root is a single TextView: inflate loads the layout and hands its root to
 * bind, which casts it and keeps it as the binding's only view, also returned by getRoot.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FlowLayoutTvBinding implements ViewBinding {
    public final TextView rootTextView;

    public FlowLayoutTvBinding(TextView rootTextView) {
        this.rootTextView = rootTextView;
    }

    public static FlowLayoutTvBinding bind(View view) {
        if (view != null) {
            // The root itself is the TextView, so no child lookup happens; a root of another type
            // fails here with ClassCastException.
            return new FlowLayoutTvBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static FlowLayoutTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return rootTextView;
    }

    public static FlowLayoutTvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558594, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
