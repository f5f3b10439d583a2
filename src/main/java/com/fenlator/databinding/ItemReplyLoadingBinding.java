/*
 * Wraps a reply loading item whose layout is just a LinearLayout root, so the binding holds only
 * that view and performs no child lookups.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenlator.R;

public final class ItemReplyLoadingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemReplyLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemReplyLoadingBinding bind(View rootView) {
        // Null is rejected with the parameter name. A non-null view that is not a LinearLayout
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemReplyLoadingBinding((LinearLayout) rootView);
    }

    public static ItemReplyLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReplyLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so bind receives the item itself; when attachToParent is true, parent
        // must be non-null for addView.
        View view = inflater.inflate(R.layout.item_reply_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
