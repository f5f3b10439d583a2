/*
 * Builds and checks the view tree for the fragment_mine layout, whose root is a FrameLayout. Both
 * inflate overloads end in bind, so any binding they return has first passed thirty-five lookups
 * by id, done in a fixed order. The first lookup that comes back null stops the checks. It is then
 * turned into a NullPointerException that names that id's resource name. When every view is
 * present, the returned object keeps only the root, which callers reach through rootView or
 * getRoot.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.fenlator.widget.scrollerview.NestCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the root of an inflated or bound fragment_mine tree. Instances come from bind, either
 * directly or through inflate, or from the public constructor, which skips every id check.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Final reference to the layout root, set once in the constructor; getRoot returns this same
     * object typed as View.
     */
    public final FrameLayout rootView;

    /**
     * Stores the given root as is and looks up no child views, so a tree wrapped this way has not
     * been checked for the required ids.
     */
    public FragmentMineBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container; it delegates to the three-argument overload.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the code calls
     * parent.addView on it. With false, parent may be null and only shapes the layout params the
     * inflater builds.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the tree, while a non-null parent still
        // lets it create layout params for root. The attach is then done below, and only when
        // asked for.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Adds root as the last child of parent before any view check runs.
            parent.addView(root);
        }
        // If a required view is missing, bind throws after root has already been added to parent
        // when attachToParent was true, so the caller's container is left holding the unbound
        // tree.
        return bind(root);
    }

    /**
     * Looks up each required id below rootView and fails on the first one that is absent;
     * otherwise it wraps rootView. rootView must be a FrameLayout, or the final cast throws
     * ClassCastException.
     */
    public static FragmentMineBinding bind(View rootView) {
        // Holds the id of the lookup in progress so that, after a break, the failure path knows
        // which view was missing.
        int id;
        // Labeled block: any break jumps past the return to the error code, so reaching the return
        // means every lookup succeeded.
        missingId:
        {
            // ViewBindings.findChildViewById searches only among rootView's children and their
            // descendants, so the root itself never satisfies any of these ids.
            id = R.id.appbar;
            // The generic return is cast to the local variable's type at assignment. A view with
            // this id but a different class therefore fails with ClassCastException here instead
            // of giving null.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Order matters for reporting. If appbar exists but clHeader does not, id holds
            // R.id.clHeader at the break, the message names clHeader, and none of the later ids
            // are checked.
            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clTopTip;
            ConstraintLayout clTopTip = ViewBindings.findChildViewById(rootView, id);
            if (clTopTip == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.flHeader;
            FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
            if (flHeader == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHistory;
            ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivHistory == null) {
                break missingId;
            }

            id = R.id.ivLocal;
            ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
            if (ivLocal == null) {
                break missingId;
            }

            id = R.id.ivMsg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivMsgDot;
            ImageView ivMsgDot = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgDot == null) {
                break missingId;
            }

            id = R.id.llCounts;
            LinearLayout llCounts = ViewBindings.findChildViewById(rootView, id);
            if (llCounts == null) {
                break missingId;
            }

            id = R.id.llHistory;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.llLocal;
            LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
            if (llLocal == null) {
                break missingId;
            }

            id = R.id.llMsg;
            LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
            if (llMsg == null) {
                break missingId;
            }

            id = R.id.llViewGroup;
            LinearLayout llViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (llViewGroup == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.relTitle;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.rvMore;
            RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
            if (rvMore == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvFavorite;
            TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) {
                break missingId;
            }

            // The view under this id must be an instance of the app's NestCollapsingToolbarLayout
            // class, or the assignment cast fails.
            id = R.id.ntCollapsingToolbarLayout;
            NestCollapsingToolbarLayout ntCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (ntCollapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMineCountCollection;
            TextView tvMineCountCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCountCollection == null) {
                break missingId;
            }

            id = R.id.tvMineCountFans;
            TextView tvMineCountFans = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCountFans == null) {
                break missingId;
            }

            id = R.id.tvMineCountFollow;
            TextView tvMineCountFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCountFollow == null) {
                break missingId;
            }

            id = R.id.tvMineCountHistory;
            TextView tvMineCountHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCountHistory == null) {
                break missingId;
            }

            id = R.id.tvMineCountSubscribe;
            TextView tvMineCountSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCountSubscribe == null) {
                break missingId;
            }

            // tvMineCountSubscribe and tvMineCountSubscribe2 are separate required ids; dropping
            // either from the layout makes bind throw.
            id = R.id.tvMineCountSubscribe2;
            TextView tvMineCountSubscribe2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCountSubscribe2 == null) {
                break missingId;
            }

            id = R.id.tvMineCountTeacher;
            TextView tvMineCountTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCountTeacher == null) {
                break missingId;
            }

            // Last check: the view under id viewGroup is expected to be a ViewPager2, so the
            // layout must declare that class under this id.
            id = R.id.viewGroup;
            ViewPager2 viewGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                break missingId;
            }

            // Reached only when all thirty-five lookups found a view.
            return new FragmentMineBinding((FrameLayout) rootView);
        }
        // Turns the missing id into its full resource name, such as com.fenlator:id/clHeader, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception: the caller gets no partial binding, and the message text is the
        // only record of which id failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
