/*
 * Binds a layout with a LinearLayout root by checking ten child views by ID in a fixed order and
 * keeping seven of them as fields: three FrameLayouts, an MVPager2, a TabLayout, a TextView and a
 * ViewPager2. bind returns a binding only when every lookup succeeds; otherwise it throws naming
 * the first missing view. inflate loads the layout unattached, optionally adds it to the parent,
 * then calls bind on it.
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
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bl.lib.viewpager2.MVPager2;
import com.fenlator.widget.view.ViewPager2Container;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCategoryBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final FrameLayout thirdFrame;

    public final MVPager2 mvPager;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final ViewPager2 viewPager2;

    public FragmentCategoryBinding(LinearLayout rootLayout, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, MVPager2 mvPager, TabLayout tabLayout, TextView titleText, ViewPager2 viewPager2) {
        this.rootLayout = rootLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.mvPager = mvPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager2 = viewPager2;
    }

    public static FragmentCategoryBinding bind(View view) {
        // viewId is updated before each lookup so the exception after the nested checks names the
        // view that failed; for example, a missing TabLayout leaves viewId at the TabLayout's ID.
        int viewId = 2131362104;
        // This LinearLayout must exist but is not stored; the root passed to the constructor is
        // the bound view itself, cast to LinearLayout.
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362104) != null) {
            viewId = 2131362105;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362105);
            if (firstFrame != null) {
                viewId = 2131362106;
                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362106);
                if (secondFrame != null) {
                    viewId = 2131362107;
                    FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362107);
                    if (thirdFrame != null) {
                        viewId = 2131362839;
                        // The ImageView is required but not kept, so a different view type under
                        // this ID still fails binding with ClassCastException even though no field
                        // uses it.
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362839) != null) {
                            viewId = 2131363153;
                            MVPager2 mvPager = (MVPager2) ViewBindings.findChildViewById(view, 2131363153);
                            if (mvPager != null) {
                                viewId = 2131363697;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363697);
                                if (tabLayout != null) {
                                    viewId = 2131364066;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131364066);
                                    if (titleText != null) {
                                        viewId = 2131364170;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131364170);
                                        if (viewPager2 != null) {
                                            viewId = 2131364173;
                                            // The ViewPager2Container is the last required view;
                                            // the binding is built only once it is found.
                                            if ((ViewPager2Container) ViewBindings.findChildViewById(view, 2131364173) != null) {
                                                return new FragmentCategoryBinding((LinearLayout) view, firstFrame, secondFrame, thirdFrame, mvPager, tabLayout, titleText, viewPager2);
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
        // Resolving viewId to its resource name turns the numeric ID into a readable entry for the
        // exception message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater returns the layout's root instead of parent, which bind
        // needs; the manual addView then performs the attach when asked.
        View view = inflater.inflate(2131558597, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
