/*
 * Checks that the discover layout contains thirteen required children and wraps its
 * MultipleStatusView root. The children include a banner, a shaped text view, several text views,
 * a LinearLayout, a list, a refresh layout and two pager views. bind runs through the checks in a
 * fixed nested order and throws on the first absent ID. The views it finds are not kept: the root
 * is the binding's only field, so callers reach children through getRoot. Both inflate overloads
 * end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.fenlator.widget.view.MultipleStatusView;
import com.fenlator.widget.view.ViewPager2Container;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class FragmentDiscoverBinding implements ViewBinding {

    /**
     * The whole tree, returned by getRoot. No child view is held alongside it.
     */
    @NonNull
    public final MultipleStatusView rootView;

    public FragmentDiscoverBinding(@NonNull MultipleStatusView multipleStatusView) {
        this.rootView = multipleStatusView;
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View view) {
        // The cast of view to MultipleStatusView sits after the seventh check. A tree whose root
        // has another type therefore fails with ClassCastException only once the first seven
        // children are found; a child missing earlier produces the NullPointerException below
        // instead.
        int missingId = 2131361998;
        if (((Banner) ViewBindings.findChildViewById(view, 2131361998)) != null) {
            missingId = 2131361999;
            if (((ShapeTextView) ViewBindings.findChildViewById(view, 2131361999)) != null) {
                missingId = 2131362062;
                if (((TextView) ViewBindings.findChildViewById(view, 2131362062)) != null) {
                    missingId = 2131362063;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131362063)) != null) {
                        missingId = 2131362064;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131362064)) != null) {
                            missingId = 2131362065;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131362065)) != null) {
                                missingId = 2131362232;
                                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362232)) != null) {
                                    MultipleStatusView multipleStatusView = (MultipleStatusView) view;
                                    missingId = 2131363464;
                                    if (((RecyclerView) ViewBindings.findChildViewById(view, 2131363464)) != null) {
                                        missingId = 2131363692;
                                        if (((SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363692)) != null) {
                                            missingId = 2131363910;
                                            if (((TextView) ViewBindings.findChildViewById(view, 2131363910)) != null) {
                                                missingId = 2131363912;
                                                if (((TextView) ViewBindings.findChildViewById(view, 2131363912)) != null) {
                                                    missingId = 2131364173;
                                                    if (((ViewPager2Container) ViewBindings.findChildViewById(view, 2131364173)) != null) {
                                                        missingId = 2131364214;
                                                        if (((ViewPager2) ViewBindings.findChildViewById(view, 2131364214)) != null) {
                                                            return new FragmentDiscoverBinding(multipleStatusView);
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
        // Example: if every child through the RecyclerView is found but the SwipeRefreshLayout is
        // absent, missingId was last set to that layout's ID. getResourceName turns that ID into
        // the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * attachToParent true requires a non-null viewGroup. The root is added before bind runs, so it
     * stays attached even when bind throws.
     */
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_discover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
