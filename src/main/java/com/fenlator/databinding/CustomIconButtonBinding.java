/*
 * Binds a ConstraintLayout-rooted icon button layout, checking that four children are present
 * before wrapping the root. bind looks them up in a fixed order (a RelativeLayout, an ImageView, a
 * TextView and a SuperTextView) and throws at the first one missing. Only the root is stored, so
 * callers reach everything else through getRoot.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;

public final class CustomIconButtonBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public CustomIconButtonBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static CustomIconButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomIconButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and adds to parent only when asked, so a true flag with a
        // null parent throws at addView.
        View root = inflater.inflate(2131558544, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view with the right ID but the wrong class fails its cast with ClassCastException rather
     * than the missing-view error.
     */
    public static CustomIconButtonBinding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            id = 2131362654;
            RelativeLayout titleRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleRoot == null) {
                break missingId;
            }

            id = 2131362655;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363743;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131363775;
            // The cast needs this child to be a com.coorchice.library.SuperTextView or a subclass
            // of it.
            SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (superTextView == null) {
                break missingId;
            }

            // The four checked children are discarded here; the cast needs the root to be a
            // ConstraintLayout.
            return new CustomIconButtonBinding((ConstraintLayout) rootView);
        }
        // Reached only through a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
