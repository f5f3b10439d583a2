/*
 * Wraps one inflated purchase popup and exposes its child views as final fields, so callers reach
 * them without their own lookups. Both inflate overloads end in bind, and a caller may also call
 * bind directly on a root it already has. bind finds each required child by resource ID in a fixed
 * order and stops at the first one absent by throwing; otherwise it hands the found views to the
 * constructor. The fields are set once there, so an instance stays tied to one view tree, and
 * getRoot returns the ConstraintLayout at its top.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class BuyDramaPopBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    public final LinearLayout linearLayout5;

    public final LinearLayout linearLayout6;

    public final LinearLayout linearLayout7;

    public final LinearLayout linearLayout8;

    public final TabLayout tabLayout;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final ViewPager2 viewPager;

    /**
     * bind fills this with the first view it looks up (its local badgeRoot), and
     * alipaySelectedIndicator with the second (badgeView).
     */
    public final FrameLayout alipayPaymentOption;

    public final ImageView alipaySelectedIndicator;

    /**
     * Receives the ImageView that bind holds as closeButton.
     */
    public final ImageView ivCancel;

    /**
     * Receives the second ProgressBar lookup in bind (progressRoot1), not the first one.
     */
    public final ProgressBar progressBar;

    /** The title and the balance lines: textView6 and textView7 under the names the popup reads. */
    public final TextView tvTitle;

    public final TextView tvZdValue;

    /**
     * This field and wechatSelectedIndicator receive the last two lookups of bind, vipBtnRoot and
     * vipBtnImage.
     */
    public final FrameLayout wechatPaymentOption;

    public final ImageView wechatSelectedIndicator;

    /**
     * Takes 25 views in the order bind passes them, which differs from both the field order and
     * the lookup order; each argument is stored as given.
     */
    public BuyDramaPopBinding(ConstraintLayout rootLayout, LinearLayout linearLayout1,
                TextView textView1, LinearLayout linearLayout2, ProgressBar progressBar1,
                LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
                LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
                TabLayout tabLayout, TextView textView2, TextView textView3, TextView textView4,
                TextView textView5, TextView textView6, TextView textView7, ViewPager2 viewPager,
                FrameLayout alipayPaymentOption, ImageView alipaySelectedIndicator, ImageView ivCancel,
                ProgressBar progressBar, FrameLayout wechatPaymentOption, ImageView wechatSelectedIndicator) {
        this.rootLayout = rootLayout;
        this.linearLayout1 = linearLayout1;
        this.textView1 = textView1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.tabLayout = tabLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.viewPager = viewPager;
        this.alipayPaymentOption = alipayPaymentOption;
        this.alipaySelectedIndicator = alipaySelectedIndicator;
        this.ivCancel = ivCancel;
        this.progressBar = progressBar;
        // tvTitle and textView6 hold one object, as do tvZdValue and textView7, so text set
        // through either name changes the same view.
        this.tvTitle = textView6;
        this.tvZdValue = textView7;
        this.wechatPaymentOption = wechatPaymentOption;
        this.wechatSelectedIndicator = wechatSelectedIndicator;
    }

    @Override
    public final View getRoot() {
        // Returns the same object bind cast from the root it was given.
        return rootLayout;
    }

    /**
     * Passes no parent and no attach, so the root gets no layout params from a parent until a
     * caller adds it to one.
     */
    public static BuyDramaPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuyDramaPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater can still read layout params
        // from parent while the check below decides whether to add; the returned view is the
        // layout root itself, not the parent.
        View root = inflater.inflate(2131558522, parent, false);
        // Adding by hand means parent must be non-null when attachToParent is true; a null parent
        // with true fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate routes end here, so a layout missing a required child fails the same way
        // whether it was just inflated or passed in.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding every listed child; the cast at the return
     * throws ClassCastException for another root type, but only after all lookups succeed.
     */
    public static BuyDramaPopBinding bind(View rootView) {
        // Each step assigns id before searching, so after a break it still holds the ID of the
        // view that was not found.
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            // ViewBindings.findChildViewById searches the views beneath rootView and returns null
            // when none has this ID; each break leaves the labeled block with id unchanged.
            id = 2131361949;
            FrameLayout badgeRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeRoot == null) {
                break missingId;
            }

            id = 2131361950;
            ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = 2131362024;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = 2131362085;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131362251;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = 2131362249;
            // This ProgressBar must exist for bind to succeed, and it goes to the constructor
            // ahead of the one found further down.
            ProgressBar progressRoot = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressRoot == null) {
                break missingId;
            }

            id = 2131362804;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = 2131362925;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = 2131362927;
            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = 2131362935;
            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = 2131363281;
            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = 2131363282;
            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = 2131363283;
            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = 2131363321;
            ProgressBar progressRoot1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressRoot1 == null) {
                break missingId;
            }

            id = 2131363701;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131363966;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131363971;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = 2131363972;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = 2131363974;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = 2131364095;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = 2131364105;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = 2131364181;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131364222;
            FrameLayout vipBtnRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vipBtnRoot == null) {
                break missingId;
            }

            id = 2131364223;
            ImageView vipBtnImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vipBtnImage == null) {
                break missingId;
            }

            // Arguments follow the constructor, not the lookup order: badgeRoot, the first view
            // found, goes in as the twentieth argument, alipayPaymentOption.
            return new BuyDramaPopBinding((ConstraintLayout) rootView, linearLayout1, textView1,
                    linearLayout2, progressRoot, linearLayout3, linearLayout4, linearLayout5,
                    linearLayout6, linearLayout7, linearLayout8, tabLayout, textView2, textView3,
                    textView4, textView5, textView6, textView7, viewPager, badgeRoot, badgeView,
                    closeButton, progressRoot1, vipBtnRoot, vipBtnImage);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; an ID
        // with no name in these resources makes this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first gap: a tree lacking just the TabLayout passes the first
        // fourteen checks, breaks at the fifteenth, and reports the TabLayout's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
