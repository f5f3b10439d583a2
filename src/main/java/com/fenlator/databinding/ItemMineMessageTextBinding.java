/*
 * Builds a binding for a message row rooted in a LinearLayout and exposes an image and four text
 * views through fields. bind finds each child by ID in a fixed order, including a FrameLayout that
 * must exist but is not stored. It passes the found views to the constructor in the order of its
 * parameters. inflate creates the row from a layout resource and always ends in bind, so a layout
 * lacking any child fails when the row is created.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemMineMessageTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView countText;

    /**
     * The parameter order must match the call in bind. The four TextView arguments share a type,
     * so swapping two of them compiles but wires the wrong view to a field.
     */
    public ItemMineMessageTextBinding(LinearLayout linearLayoutLL, ImageView imageView, TextView titleTextTV, TextView contentTextTV, TextView timeTextTV, TextView countTextTV) {
        this.rootLayout = linearLayoutLL;
        this.imageView = imageView;
        this.titleText = titleTextTV;
        this.contentText = contentTextTV;
        this.timeText = timeTextTV;
        this.countText = countTextTV;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemMineMessageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMineMessageTextBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558696, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemMineMessageTextBinding bind(View rootView) {
        int i = 2131363068;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363068);
        if (imageView != null) {
            i = 2131363069;
            // The FrameLayout is tested for presence only. If it is missing, the chain stops and
            // the message names its ID, even though no field refers to it.
            if (((FrameLayout) ViewBindings.findChildViewById(rootView, 2131363069)) != null) {
                i = 2131363071;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363071);
                if (titleText != null) {
                    i = 2131363085;
                    TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, 2131363085);
                    if (contentText != null) {
                        i = 2131363086;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363086);
                        if (timeText != null) {
                            i = 2131363087;
                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131363087);
                            if (countText != null) {
                                return new ItemMineMessageTextBinding((LinearLayout) rootView, imageView, titleText, contentText, timeText, countText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
