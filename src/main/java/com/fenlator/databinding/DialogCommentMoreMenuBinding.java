/*
 * Binds a LinearLayout menu dialog that must contain three TextViews, keeping only the root. bind
 * looks the three up in a fixed order and throws a NullPointerException naming the first ID not
 * found. Callers reach the entries through getRoot.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogCommentMoreMenuBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public DialogCommentMoreMenuBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogCommentMoreMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommentMoreMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and then adds to parent only when attachToParent is true,
        // which requires parent to be non-null.
        View root = inflater.inflate(2131558562, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommentMoreMenuBinding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            // The three text lookups run in sequence; if only the second is missing, the first
            // passes and the error names the second's ID.
            id = 2131363914;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131363916;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131363925;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Only the root is kept, and the cast needs it to be a LinearLayout.
            return new DialogCommentMoreMenuBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
