/*
 * Abstract data-binding base for a second layout, holding seven typed views: a banner pager,
 * nested refresh and scroll containers, two text views, a nested list and an image. A subclass
 * supplies these views through the constructor. The overloads that take no component read the
 * default component and forward with a null component to the deprecated overloads. Only those
 * deprecated overloads reach ViewDataBinding, with one shared id constant.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.widget.view.NestNestedScrollView;
import com.fenlator.widget.view.NestRecyclerView;
import com.fenlator.widget.view.NestSwipeRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentHomeItemV2Binding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager homeBanner;

    @NonNull
    public final NestSwipeRefreshLayout homeRefresh;

    @NonNull
    public final NestNestedScrollView homeScroll;

    @NonNull
    public final TextView homeTips;

    @NonNull
    public final TextView homeTipsClick;

    @NonNull
    public final NestRecyclerView homeUnit;

    @NonNull
    public final ImageView homeUp;

    public FragmentHomeItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            BannerViewPager homeBanner, NestSwipeRefreshLayout homeRefresh,
            NestNestedScrollView homeScroll, TextView homeTips, TextView homeTipsClick,
            NestRecyclerView homeUnit, ImageView homeUp) {
        // The subclass shown passes a local field count of 0, so the base class tracks no
        // observable fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here. The parameter order must match the casts in the
        // subclass constructor.
        this.homeBanner = homeBanner;
        this.homeRefresh = homeRefresh;
        this.homeScroll = homeScroll;
        this.homeTips = homeTips;
        this.homeTipsClick = homeTipsClick;
        this.homeUnit = homeUnit;
        this.homeUp = homeUp;
    }

    @NonNull
    public static FragmentHomeItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component. When attachToRoot is false, root only supplies layout
        // parameters and the tree is not added to it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths and the bind path must pass this same id constant, so that bind
        // accepts what inflate produces.
        return ViewDataBinding.<FragmentHomeItemV2Binding>inflateInternal(inflater, 2131558616, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // With no parent, the view is created detached and gets no container layout parameters.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The caller must attach the returned root to a hierarchy itself.
        return ViewDataBinding.<FragmentHomeItemV2Binding>inflateInternal(inflater, 2131558616, null, false, component);
    }

    public static FragmentHomeItemV2Binding bind(@NonNull View view) {
        // Reads the default mapper; the value itself is unused.
        DataBindingUtil.getDefaultComponent();
        // Wraps a view that is already inflated, with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentHomeItemV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The library's general result is cast to this class.
        return (FragmentHomeItemV2Binding)bind(component, view, 2131558616);
    }
}
