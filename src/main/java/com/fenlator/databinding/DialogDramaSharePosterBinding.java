/*
 * Binds a ConstraintLayout share-poster dialog and keeps every child it finds: seven TextViews,
 * two ImageViews and the root. The root is stored twice, as rootLayout and as constraintLayout,
 * and both fields point to the same object. bind checks the children in a fixed order and throws
 * at the first one missing, so a fully returned binding has no null fields.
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

public final class DialogDramaSharePosterBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Always the same object as rootLayout, because bind passes the cast root for both parameters.
     */
    public final ConstraintLayout constraintLayout;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    /**
     * The argument order interleaves texts, images and the root; bind follows it exactly, so
     * reordering here means reordering the call in bind too.
     */
    public DialogDramaSharePosterBinding(ConstraintLayout rootLayout, TextView textView1,
            TextView textView2, ImageView imageView1, ImageView imageView2,
            ConstraintLayout constraintLayout, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.constraintLayout = constraintLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogDramaSharePosterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDramaSharePosterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds to parent only on request; a null parent with true throws
        // at addView.
        View root = inflater.inflate(2131558565, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDramaSharePosterBinding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            id = 2131362046;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131362069;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131362790;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131362792;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // The cast runs mid-sequence, after the first four lookups: a non-ConstraintLayout
            // root that lacks the first TextView reports the missing view, while one holding all
            // four children throws ClassCastException here before the last five lookups.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // The remaining five text lookups reuse id, so a break from any of them still reports
            // the right child.
            id = 2131363840;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = 2131363885;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = 2131363926;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = 2131363927;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = 2131363928;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // rootLayout and constraintLayout both receive the one cast root.
            return new DialogDramaSharePosterBinding(constraintLayout, textView1, textView2,
                    imageView1, imageView2, constraintLayout, textView3, textView4, textView5,
                    textView6, textView7);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
