/*
 * Declares typed, final fields for the twenty-two identified views of the
 * activity_user_invite_v3_layout layout, together with static factories that create a binding for
 * it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and that call constructs the concrete binding that fills the fields. Overloads
 * without a component argument call DataBindingUtil.getDefaultComponent, then forward to a
 * deprecated overload with a null component.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;

public abstract class ActivityUserInviteV3LayoutBinding extends ViewDataBinding {
    public final ConstraintLayout clQrc;
    public final FrameLayout clQrcBg;
    public final LinearLayout inviteBottomBar;
    public final ImageView inviteHeroImage;
    public final TextView inviteNow;
    public final TextView inviteNum;
    public final TextView inviteRegistrationRoute;
    public final TextView inviteTicker;
    public final Toolbar inviteToolbar;
    public final ImageView ivQrc;
    public final NestedScrollView nestScroll;
    public final TextView nextRewardText;
    public final TextView paidInviteNum;
    public final LinearLayout paidTierContainer;
    public final LinearLayout registerTierContainer;
    public final TextView shareTip;
    public final TextView shareTitle;
    public final TextView tickerSource;
    public final TextView tvCopyUrl;
    public final TextView tvDownQrc;
    public final TextView tvLinkUrl;
    public final TextView tvRule;

    /**
     * Views are matched to fields purely by position. Thirteen of the twenty-two are TextViews and
     * three are LinearLayouts, so a reordered argument compiles and fills the wrong field; a
     * subclass must follow this order exactly.
     */
    public ActivityUserInviteV3LayoutBinding(Object obj, View view, int i, ConstraintLayout constraintLayout,
            FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, TextView textView,
            TextView textView2, TextView textView3, TextView textView4, Toolbar toolbar, ImageView imageView2,
            NestedScrollView nestedScrollView, TextView textView5, TextView textView6, LinearLayout linearLayout2,
            LinearLayout linearLayout3, TextView textView7, TextView textView8, TextView textView9, TextView textView10,
            TextView textView11, TextView textView12, TextView textView13) {
        // The first three arguments go to ViewDataBinding; the fields below never read them.
        super(obj, view, i);
        this.clQrc = constraintLayout;
        this.clQrcBg = frameLayout;
        this.inviteBottomBar = linearLayout;
        this.inviteHeroImage = imageView;
        this.inviteNow = textView;
        this.inviteNum = textView2;
        this.inviteRegistrationRoute = textView3;
        this.inviteTicker = textView4;
        this.inviteToolbar = toolbar;
        this.ivQrc = imageView2;
        this.nestScroll = nestedScrollView;
        this.nextRewardText = textView5;
        this.paidInviteNum = textView6;
        this.paidTierContainer = linearLayout2;
        this.registerTierContainer = linearLayout3;
        this.shareTip = textView7;
        this.shareTitle = textView8;
        this.tickerSource = textView9;
        this.tvCopyUrl = textView10;
        this.tvDownQrc = textView11;
        this.tvLinkUrl = textView12;
        this.tvRule = textView13;
    }

    public static ActivityUserInviteV3LayoutBinding inflate(LayoutInflater layoutInflater) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; no parent is supplied and nothing is attached.
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityUserInviteV3LayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Returns a detached root that the caller must place in a hierarchy. The cast throws
        // ClassCastException if the binding built for this layout id is not this type.
        return (ActivityUserInviteV3LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_invite_v3_layout, (ViewGroup) null, false, obj);
    }

    public static ActivityUserInviteV3LayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // Forwards viewGroup and z unchanged.
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    @Deprecated
    public static ActivityUserInviteV3LayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z true the inflated root is added to viewGroup; with z false viewGroup only
        // supplies layout parameters.
        return (ActivityUserInviteV3LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_invite_v3_layout, viewGroup, z, obj);
    }

    public static ActivityUserInviteV3LayoutBinding bind(View view) {
        // reading the mapper forces data binding initialization
        DataBindingUtil.getDefaultComponent();
        // Wraps with a null component.
        return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivityUserInviteV3LayoutBinding bind(View view, Object obj) {
        // Reuses views already inflated from this layout instead of creating new ones; obj is the
        // binding component.
        return (ActivityUserInviteV3LayoutBinding) ViewDataBinding.bind(obj, view, (int) R.layout.activity_user_invite_v3_layout);
    }
}
