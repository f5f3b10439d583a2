/*
 * Binds the sort header layout, whose root is a LinearLayout. bind checks four child IDs in turn,
 * recording each in missingId before its lookup, and throws a NullPointerException naming the
 * first missing one. The binding keeps two of the found TextViews: titleText becomes firstLabel
 * and sortBtn becomes secondLabel.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutSortHeaderBinding implements ViewBinding
{
    public final LinearLayout root;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public LayoutSortHeaderBinding (LinearLayout rootView, TextView firstLabel,TextView secondLabel)
    {
        this.root = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static LayoutSortHeaderBinding bind (View view)
    {
        String resourceName;
        // ID of the view checked last, reported when it is missing
        int missingId = 2131362940;
        // This LinearLayout must exist for bind to succeed, but the binding keeps no reference to
        // it.
        LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362940);
        if (headerLayout != null) {
            // The root cast happens after the first child is found, so a wrong root type surfaces
            // as ClassCastException only in that case.
            LinearLayout rootLayout = (LinearLayout)view;
            missingId = 2131364074;
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131364074);
            if (titleText != null) {
                missingId = 2131364075;
                // Like headerLayout, titleBg is required but not stored.
                TextView titleBg = (TextView)ViewBindings.findChildViewById(view, 2131364075);
                if (titleBg != null) {
                    missingId = 2131364076;
                    TextView sortBtn = (TextView)ViewBindings.findChildViewById(view, 2131364076);
                    if (sortBtn != null) {
                        // Argument order maps titleText to firstLabel and sortBtn to secondLabel.
                        return new LayoutSortHeaderBinding(rootLayout, titleText, sortBtn);
                    }
                }
            }
        }

        resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutSortHeaderBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static LayoutSortHeaderBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(2131558754, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
