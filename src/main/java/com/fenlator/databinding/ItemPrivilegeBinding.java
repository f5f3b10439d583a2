/*
 * Checks that a privilege item, laid out as a LinearLayout, contains four required child views,
 * then wraps the root. The children are looked up only to confirm that they exist, and the binding
 * exposes just the root. Both inflate overloads inflate without attaching and then go through
 * bind, so the same check applies to new and existing views.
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

public final class ItemPrivilegeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemPrivilegeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemPrivilegeBinding bind(View rootView) {
        // Each required child view is checked in turn; the first missing one is reported.
        int id;
        // Each break leaves this labelled block with id still set to the lookup that failed; only
        // a full pass reaches the return.
        missingId: {
            id = 2131362814;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // A null result means no child with that id was found. A child with the id but of
            // another type instead throws ClassCastException at the cast.
            if (ivIcon == null) {
                break missingId;
            }

            id = 2131363987;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = 2131364085;
            TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = 2131364095;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // LinearLayout fails here.
            return new ItemPrivilegeBinding((LinearLayout) rootView);
        }
        // Example: if the first three lookups succeed and the fourth returns null, id still holds
        // the fourth value, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemPrivilegeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPrivilegeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so bind sees the item itself; attachToParent true then
        // requires a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_privilege, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
