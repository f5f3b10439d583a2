/*
 * Binds a "more replies" item whose LinearLayout root must contain two required children, an
 * ImageView and then a TextView. bind stops at the first one that is absent and reports its
 * resource name. When both exist it wraps only the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlator.R;

public final class ItemReplyMoreBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemReplyMoreBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemReplyMoreBinding bind(View rootView) {
        // Each required child view is checked in turn; the first missing one is reported.
        int id;
        // Each break leaves this block with id holding the failed lookup, so the message names
        // exactly one missing view.
        missingId: {
            id = 2131362779;
            // A child with this id but not an ImageView throws ClassCastException here, not the
            // missing-view error.
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = 2131363897;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found.
            return new ItemReplyMoreBinding((LinearLayout) rootView);
        }
        // Example: if the ImageView is found but the TextView lookup returns null, id holds the
        // second value, and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemReplyMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReplyMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind gets the item itself; attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_reply_more, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
