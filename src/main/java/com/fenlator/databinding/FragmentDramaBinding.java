/*
 * Checks that the drama layout contains twelve required children and wraps its LinearLayout root.
 * bind walks the same ID chain as the discover binding minus the refresh layout, each check nested
 * inside the previous one, and throws naming the first absent ID. None of the found children is
 * stored; getRoot returns the root, and the inflate overloads build the tree and end in bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.fenlator.widget.view.ViewPager2Container;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class FragmentDramaBinding implements ViewBinding {

    /**
     * The binding's only field; any child view has to be found again through this root.
     */
    @NonNull
    public final LinearLayout rootView;

    public FragmentDramaBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static FragmentDramaBinding bind(@NonNull View view) {
        // missingId always holds the ID of the check in progress. So when the banner is present
        // but the shaped text view is not, the exception reports the shaped text view's ID and no
        // later lookup runs.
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
                                    missingId = 2131363464;
                                    if (((RecyclerView) ViewBindings.findChildViewById(view, 2131363464)) != null) {
                                        missingId = 2131363910;
                                        if (((TextView) ViewBindings.findChildViewById(view, 2131363910)) != null) {
                                            missingId = 2131363912;
                                            if (((TextView) ViewBindings.findChildViewById(view, 2131363912)) != null) {
                                                missingId = 2131364173;
                                                if (((ViewPager2Container) ViewBindings.findChildViewById(view, 2131364173)) != null) {
                                                    missingId = 2131364214;
                                                    if (((ViewPager2) ViewBindings.findChildViewById(view, 2131364214)) != null) {
                                                        // The root is cast only here, after all twelve
                                                        // checks succeed. A root that is not a LinearLayout
                                                        // throws ClassCastException once the children are
                                                        // all present.
                                                        return new FragmentDramaBinding((LinearLayout) view);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentDramaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parent lets the inflater create layout params for the root. Adding the root is left to
     * the attachToParent branch, which needs a non-null viewGroup.
     */
    @NonNull
    public static FragmentDramaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_drama, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
