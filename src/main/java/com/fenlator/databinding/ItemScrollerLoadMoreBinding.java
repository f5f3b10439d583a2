/*
 * Binds a scroller load-more footer whose ConstraintLayout root must contain an ImageView and a
 * TextView. They are checked in that order; the first one absent is reported by resource name.
 * When both are present only the root is wrapped.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlator.R;

public final class ItemScrollerLoadMoreBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemScrollerLoadMoreBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemScrollerLoadMoreBinding bind(View rootView) {
        // Each required child view is checked in turn; the first missing one is reported.
        int id;
        // id always holds the lookup that ran last, so after a break it names the view that was
        // not found.
        missingId: {
            id = 2131362818;
            // The child must be an ImageView or a subclass of it; any other view with this id
            // throws ClassCastException at the cast.
            ImageView progressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131364030;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children pass, so a wrong root
            // type fails here.
            return new ItemScrollerLoadMoreBinding((ConstraintLayout) rootView);
        }
        // Example: if the ImageView is found but the TextView lookup returns null, id holds the
        // second value, and its resource name is what the exception carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemScrollerLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemScrollerLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so bind receives the footer rather than the parent; when attachToParent
        // is true, parent must be non-null.
        View view = inflater.inflate(R.layout.item_scroller_load_more, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
