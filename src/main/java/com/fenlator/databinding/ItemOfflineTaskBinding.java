/*
 * Binds an offline task row: a LinearLayout root holding a progress bar and four text views, all
 * stored as fields. inflate creates the row from a layout resource and calls bind. bind finds each
 * child in a fixed order and stops at the first one missing; otherwise it builds the binding
 * through the constructor.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ItemOfflineTaskBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView sizeText;
    public final TextView percentText;

    /**
     * The four TextView parameters are positional and share a type. The order here must match the
     * call in bind, or name, status, size and percent end up in each other's fields.
     */
    public ItemOfflineTaskBinding(LinearLayout linearLayoutLL, ProgressBar progressBar, TextView nameTextTV, TextView statusTextTV, TextView sizeTextTV, TextView percentTextTV) {
        this.rootLayout = linearLayoutLL;
        this.progressBar = progressBar;
        this.nameText = nameTextTV;
        this.statusText = statusTextTV;
        this.sizeText = sizeTextTV;
        this.percentText = percentTextTV;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemOfflineTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfflineTaskBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558701, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * The progress bar is looked up first. A layout lacking it fails before any text view is
     * checked, and the message names the progress bar ID whatever else is missing.
     */
    public static ItemOfflineTaskBinding bind(View rootView) {
        int i = 2131363321;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363321);
        if (progressBar != null) {
            i = 2131363893;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363893);
            if (nameText != null) {
                i = 2131363911;
                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131363911);
                if (statusText != null) {
                    i = 2131363929;
                    TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363929);
                    if (sizeText != null) {
                        i = 2131363948;
                        TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, 2131363948);
                        if (percentText != null) {
                            return new ItemOfflineTaskBinding((LinearLayout) rootView, progressBar, nameText, statusText, sizeText, percentText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
