/*
 * Wraps a layout whose root is a single TextView, so the binding holds just that root. inflate
 * builds the view from the layout resource, optionally attaches it, and passes it to bind, which
 * rejects null and casts.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ItemChapterTextBinding implements ViewBinding {
    public final TextView rootView;

    public ItemChapterTextBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * A null view throws a NullPointerException naming rootView. A non-null view that is not a
     * TextView fails the cast with a ClassCastException instead.
     */
    public static ItemChapterTextBinding bind(View view) {
        if (view != null) {
            return new ItemChapterTextBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemChapterTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemChapterTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558669, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
