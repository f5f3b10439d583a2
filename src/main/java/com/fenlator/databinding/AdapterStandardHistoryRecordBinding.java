/*
 * Holds typed references to the fourteen views of the standard history record item, found once so
 * that callers can reuse them. inflate builds the adapter_standard_history_record layout and hands
 * its root to bind. bind looks up thirteen child views by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that view. The root itself
 * must be a LinearLayout and becomes the root field. Unlike the data binding classes beside it,
 * this class keeps no dirty state and has no rebind cycle.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public final class AdapterStandardHistoryRecordBinding implements ViewBinding {
    /**
     * Uses the app's ImageView from its widget package, so the view in the layout must be that
     * class or the cast in bind fails.
     */
    public final ImageView avatarImage;
    public final FrameLayout badgeFrame;
    public final TextView countText;
    public final TextView nameText;
    /**
     * The root view of the layout, returned by getRoot.
     */
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final LinearLayout detailLayout;
    public final ProgressBar progressBar;
    public final CheckBox selectCheckBox;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView priceText;

    /**
     * The parameter order differs from the field declaration order; bind passes its arguments in
     * this constructor's order.
     */
    public AdapterStandardHistoryRecordBinding(LinearLayout root, LinearLayout contentLayout, TextView titleText, ImageView avatarImage, FrameLayout badgeFrame, TextView nameText, LinearLayout detailLayout, ProgressBar progressBar, CheckBox selectCheckBox, TextView timeText, TextView amountText, TextView statusText, TextView priceText, TextView countText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.badgeFrame = badgeFrame;
        this.nameText = nameText;
        this.detailLayout = detailLayout;
        this.progressBar = progressBar;
        this.selectCheckBox = selectCheckBox;
        this.timeText = timeText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static AdapterStandardHistoryRecordBinding inflate(LayoutInflater inflater) {
        // No parent, so the root comes back detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static AdapterStandardHistoryRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching is left to
        // addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_standard_history_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here with attachToParent true, the root has already been added to parent.
        return bind(root);
    }

    public static AdapterStandardHistoryRecordBinding bind(View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = 2131362612;
        // Each lookup sets id first, so a null result falls through to the message with that
        // view's id; for example, if the fourth lookup fails, id still holds the id used for
        // badgeFrame.
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362612);
        if (contentLayout != null) {
            id = 2131362613;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362613);
            if (titleText != null) {
                id = 2131362616;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362616);
                if (avatarImage != null) {
                    id = 2131362617;
                    FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362617);
                    if (badgeFrame != null) {
                        id = 2131362618;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362618);
                        if (nameText != null) {
                            id = 2131362619;
                            LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362619);
                            if (detailLayout != null) {
                                id = 2131362620;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362620);
                                if (progressBar != null) {
                                    // The root cast sits in the middle of the chain, so a root
                                    // that is not a LinearLayout throws ClassCastException here
                                    // rather than the missing-view error below.
                                    LinearLayout root = (LinearLayout) rootView;
                                    id = 2131362623;
                                    CheckBox selectCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362623);
                                    if (selectCheckBox != null) {
                                        id = 2131362624;
                                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131362624);
                                        if (timeText != null) {
                                            id = 2131362625;
                                            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, 2131362625);
                                            if (amountText != null) {
                                                id = 2131362627;
                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362627);
                                                if (statusText != null) {
                                                    id = 2131362628;
                                                    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131362628);
                                                    if (priceText != null) {
                                                        id = 2131362629;
                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131362629);
                                                        if (countText != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            return new AdapterStandardHistoryRecordBinding(root, contentLayout, titleText, avatarImage, badgeFrame, nameText, detailLayout, progressBar, selectCheckBox, timeText, amountText, statusText, priceText, countText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into the resource entry name for the message; it throws
        // Resources.NotFoundException for an id it cannot resolve.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException even though no null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
