/*
 * Binds a LinearLayout reply dialog that must contain a Button, an EditText and a TextView,
 * keeping only the root. bind checks them in that order and throws naming the first ID not found.
 * Callers reach the input and button through getRoot.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogCommentReplyBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public DialogCommentReplyBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogCommentReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommentReplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(2131558563, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommentReplyBinding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            id = 2131362070;
            // The cast accepts Button or any subclass; a view of another class under this ID
            // throws ClassCastException.
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362389;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131363882;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The three found children are not stored; only the LinearLayout root is wrapped.
            return new DialogCommentReplyBinding((LinearLayout) rootView);
        }
        // The exception type is NullPointerException even though it reports a layout mismatch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
