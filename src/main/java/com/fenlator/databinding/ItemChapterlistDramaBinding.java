/*
 * Binds a layout rooted at a LinearLayout after checking that eight child views exist. Only the
 * second of them, a plain View, is kept as viewInner. inflate creates the view and defers to bind,
 * so both entry points apply the same checks.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemChapterlistDramaBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Taken from the second lookup in bind. The other seven children are only checked for presence
     * and are not stored.
     */
    public final View viewInner;

    public ItemChapterlistDramaBinding(LinearLayout linearLayout, View view) {
        this.rootView = linearLayout;
        this.viewInner = view;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemChapterlistDramaBinding bind(View view) {
        // Before each lookup, i is set to the id about to be checked. For example, if the first
        // LinearLayout is found but the View is not, i still holds the second id, so the exception
        // names that view.
        int i = 2131361968;
        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131361968)) != null) {
            i = 2131362331;
            View findChildViewById = ViewBindings.findChildViewById(view, 2131362331);
            if (findChildViewById != null) {
                i = 2131363864;
                if (((TextView) ViewBindings.findChildViewById(view, 2131363864)) != null) {
                    i = 2131363872;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131363872)) != null) {
                        i = 2131363873;
                        if (((ShapeLinearLayout) ViewBindings.findChildViewById(view, 2131363873)) != null) {
                            i = 2131363884;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131363884)) != null) {
                                i = 2131363904;
                                if (((TextView) ViewBindings.findChildViewById(view, 2131363904)) != null) {
                                    i = 2131363948;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131363948)) != null) {
                                        return new ItemChapterlistDramaBinding((LinearLayout) view, findChildViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. getResourceName turns the id left in i into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemChapterlistDramaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to inflate with attachToRoot false, so it can supply layout params
     * without attaching. When z is true the view is added once by hand, which requires a non-null
     * viewGroup.
     */
    public static ItemChapterlistDramaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558670, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
