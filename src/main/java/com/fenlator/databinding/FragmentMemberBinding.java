/*
 * View binding for a layout with a LinearLayout root, where bind checks that seven children are
 * present before it builds the binding. These children are a FrameLayout, a FlexboxLayout, a
 * TagFlowLayout, two LinearLayouts, a TabLayout and a ViewPager2. The resulting object holds only
 * the root, so callers reach the children through the root's own view lookups. Both inflate
 * overloads inflate detached and then call bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FragmentMemberBinding(@NonNull LinearLayout rootView) {
        // The root is the only reference this binding keeps.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attach false, so the caller must attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, and adds the view to parent below only on request. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(2131558620, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMemberBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this fixed order. The first missing view stores its id in id and ends
        // the checks, so only one missing view is ever reported even if several are absent.
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362232);
        if (frameLayout == null) {
            id = 2131362232;
        } else {
            FlexboxLayout flexboxLayout = (FlexboxLayout)ViewBindings.findChildViewById(rootView, 2131362483);
            if (flexboxLayout == null) {
                id = 2131362483;
            } else {
                TagFlowLayout tagFlowLayout = (TagFlowLayout)ViewBindings.findChildViewById(rootView, 2131362647);
                if (tagFlowLayout == null) {
                    id = 2131362647;
                } else {
                    LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362914);
                    if (linearLayout1 == null) {
                        id = 2131362914;
                    } else {
                        LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362919);
                        if (linearLayout2 == null) {
                            id = 2131362919;
                        } else {
                            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, 2131363697);
                            if (tabLayout == null) {
                                id = 2131363697;
                            } else {
                                ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(rootView, 2131364170);
                                if (viewPager2 == null) {
                                    id = 2131364170;
                                } else {
                                    // It is reached only when all seven lookups succeed. The root
                                    // must also be a LinearLayout, or the cast throws.
                                    return new FragmentMemberBinding((LinearLayout)rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the recorded id into its resource name for the message. For example, if the
        // TabLayout is absent, the message names id 2131363697.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
