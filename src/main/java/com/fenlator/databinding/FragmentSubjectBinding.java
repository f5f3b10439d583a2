package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.widget.view.ViewPager2Container;
import com.google.android.material.tabs.TabLayout;

/**
 * Only the root is kept. bind still requires the tab, pager and container views and throws if any
 * is missing.
 */
public final class FragmentSubjectBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  public FragmentSubjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives the parent's layout params but is attached only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(2131558647, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectBinding bind(@NonNull View rootView) {
    int id;
    // The first ID whose lookup returns null is the one reported below.
    missingId: {
      id = 2131363697;
      TabLayout tabLayout = (TabLayout) b_2.E(2131363697, rootView);
      if (tabLayout != null) {
        id = 2131364170;
        ViewPager2 viewPager = (ViewPager2) b_2.E(2131364170, rootView);
        if (viewPager != null) {
          id = 2131364173;
          ViewPager2Container viewPager2Container = (ViewPager2Container) b_2.E(2131364173, rootView);
          if (viewPager2Container != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentSubjectBinding((LinearLayout) rootView);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
