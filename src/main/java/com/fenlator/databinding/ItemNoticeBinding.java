/*
 * Binds a notice row: a LinearLayout root holding a content layout, two SuperTextView buttons from
 * an external library, three text views and an icon. bind walks eight child IDs in order and
 * passes seven of the found views to the constructor. The first lookup checks a LinearLayout that
 * must exist but is not kept. inflate produces the row from a layout resource and always finishes
 * through bind, so every instance has non-null fields however it was created.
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

import com.coorchice.library.SuperTextView;

public final class ItemNoticeBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final SuperTextView actionButton;
    public final SuperTextView secondaryButton;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final LinearLayout rootLayout;

    /**
     * Arguments arrive in the order bind collects them, with the root placed first. The two
     * SuperTextView parameters share a type, as do the three TextView parameters, so a swapped
     * argument still compiles and lands in the wrong field.
     */
    public ItemNoticeBinding(LinearLayout linearLayoutLL, LinearLayout contentLayoutLL, SuperTextView actionButtonSTV, SuperTextView secondaryButtonSTV, TextView titleTextTV, TextView timeTextTV, TextView descriptionTextTV, ImageView iconImageIV) {
        this.rootLayout = linearLayoutLL;
        this.contentLayout = contentLayoutLL;
        this.actionButton = actionButtonSTV;
        this.secondaryButton = secondaryButtonSTV;
        this.titleText = titleTextTV;
        this.timeText = timeTextTV;
        this.descriptionText = descriptionTextTV;
        this.iconImage = iconImageIV;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558698, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemNoticeBinding bind(View rootView) {
        int i = 2131362733;
        // Only the presence of this LinearLayout is required. Its reference is dropped after the
        // null test, unlike the content layout looked up next, which is kept.
        if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362733)) != null) {
            i = 2131362734;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362734);
            if (contentLayout != null) {
                i = 2131362735;
                SuperTextView actionButton = (SuperTextView) ViewBindings.findChildViewById(rootView, 2131362735);
                if (actionButton != null) {
                    i = 2131362736;
                    SuperTextView secondaryButton = (SuperTextView) ViewBindings.findChildViewById(rootView, 2131362736);
                    if (secondaryButton != null) {
                        i = 2131362737;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362737);
                        if (titleText != null) {
                            i = 2131362738;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131362738);
                            if (timeText != null) {
                                i = 2131362739;
                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, 2131362739);
                                if (descriptionText != null) {
                                    // Reaching the constructor requires all eight lookups to
                                    // succeed. If a ClassCastException is thrown instead of the
                                    // NullPointerException below, a view under one of these IDs
                                    // has a different type than the cast expects.
                                    i = 2131362811;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362811);
                                    if (iconImage != null) {
                                        return new ItemNoticeBinding((LinearLayout) rootView, contentLayout, actionButton, secondaryButton, titleText, timeText, descriptionText, iconImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
