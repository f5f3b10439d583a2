package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemChapterlistDramaBinding implements a_2 {
    public final LinearLayout rootView;

    public final View viewInner;

    public ItemChapterlistDramaBinding(LinearLayout linearLayout, View view) {
        this.rootView = linearLayout;
        this.viewInner = view;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Every listed id must come back non-null or binding fails. Only the view at 2131362331 is
     * kept, as viewInner; the rest are checked and then dropped.
     */
    public static ItemChapterlistDramaBinding bind(View view) {
        // i is updated before each lookup, so the exception names the first missing id in this
        // check order, not every missing one.
        int i = 2131361968;
        if (((LinearLayout) b_2.E(2131361968, view)) != null) {
            i = 2131362331;
            View findChildViewById = b_2.E(2131362331, view);
            if (findChildViewById != null) {
                i = 2131363864;
                if (((TextView) b_2.E(2131363864, view)) != null) {
                    i = 2131363872;
                    if (((TextView) b_2.E(2131363872, view)) != null) {
                        i = 2131363873;
                        if (((ShapeLinearLayout) b_2.E(2131363873, view)) != null) {
                            i = 2131363884;
                            if (((TextView) b_2.E(2131363884, view)) != null) {
                                i = 2131363904;
                                if (((TextView) b_2.E(2131363904, view)) != null) {
                                    i = 2131363948;
                                    if (((TextView) b_2.E(2131363948, view)) != null) {
                                        return new ItemChapterlistDramaBinding((LinearLayout) view, findChildViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemChapterlistDramaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true with a null viewGroup throws at addView.
     */
    public static ItemChapterlistDramaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558670, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
