/*
 * Checks that the feed layout has its six required children and wraps the LinearLayout root. The
 * children are an image view, an MVPager2, a tab layout, a text view, a ViewPager2 and a
 * ViewPager2Container. bind tests them in that nested order, stores none of them, and throws
 * naming the first absent ID. inflate feeds a freshly built tree to bind, and getRoot returns the
 * root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.bl.lib.viewpager2.MVPager2;
import com.fenlator.R;
import com.fenlator.widget.view.ViewPager2Container;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFeedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public FragmentFeedBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static FragmentFeedBinding bind(@NonNull View view) {
        // Each cast applies to the result of findChildViewById. A child present under the right ID
        // but of another class throws ClassCastException rather than the NullPointerException
        // below.
        int missingId = 2131362839;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362839)) != null) {
            missingId = 2131363153;
            if (((MVPager2) ViewBindings.findChildViewById(view, 2131363153)) != null) {
                missingId = 2131363697;
                if (((TabLayout) ViewBindings.findChildViewById(view, 2131363697)) != null) {
                    missingId = 2131364066;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131364066)) != null) {
                        missingId = 2131364170;
                        if (((ViewPager2) ViewBindings.findChildViewById(view, 2131364170)) != null) {
                            missingId = 2131364173;
                            if (((ViewPager2Container) ViewBindings.findChildViewById(view, 2131364173)) != null) {
                                // Reached only when all six checks pass; the root cast then
                                // requires a LinearLayout.
                                return new FragmentFeedBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true the root is added to viewGroup before bind runs, which needs a
     * non-null viewGroup and leaves the root attached even if bind throws.
     */
    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_feed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
