/*
 * Binds a layout whose LinearLayout root holds a HorizontalScrollView, a LinearLayout, a
 * RecyclerView and a ViewPager2, which are kept as fields, plus a ViewPager2Container that must
 * exist but is not stored. bind looks them up one after another and throws naming the first
 * missing one; inflate loads the layout unattached, optionally adds it to parent and then binds
 * it.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.widget.view.ViewPager2Container;

public final class FragmentCategoryChildBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final HorizontalScrollView scrollView;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final ViewPager2 viewPager;

    public FragmentCategoryChildBinding(LinearLayout rootLayout, HorizontalScrollView scrollView, LinearLayout contentLayout, RecyclerView recyclerView, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    public static FragmentCategoryChildBinding bind(View view) {
        // viewId tracks the ID under lookup, so a null result at any step leaves the failing ID
        // for the message below; when all five views are found it is never read.
        int viewId = 2131362641;
        HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131362641);
        if (scrollView != null) {
            viewId = 2131362923;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362923);
            if (contentLayout != null) {
                viewId = 2131363468;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363468);
                if (recyclerView != null) {
                    viewId = 2131364170;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131364170);
                    if (viewPager != null) {
                        viewId = 2131364173;
                        if ((ViewPager2Container) ViewBindings.findChildViewById(view, 2131364173) != null) {
                            // The root is cast to LinearLayout without a check, so a different
                            // root type fails with ClassCastException rather than the missing-view
                            // error.
                            return new FragmentCategoryChildBinding((LinearLayout) view, scrollView, contentLayout, recyclerView, viewPager);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentCategoryChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentCategoryChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root for bind; the explicit
        // addView attaches it when requested.
        View view = inflater.inflate(2131558598, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
