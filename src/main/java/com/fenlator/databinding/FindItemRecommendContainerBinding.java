/*
 * Wraps an inflated LinearLayout that must contain a TabLayout, a ViewPager2 and a
 * ViewPager2Container, checked by ID in that order. inflate hands the root to bind, which throws a
 * NullPointerException naming the first missing ID. Otherwise it returns a binding that exposes
 * only the root, so callers reach the tabs and the pager through the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.widget.view.ViewPager2Container;
import com.google.android.material.tabs.TabLayout;

public final class FindItemRecommendContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FindItemRecommendContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemRecommendContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemRecommendContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; attaching needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(2131558590, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemRecommendContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return, with id left at the lookup that failed.
    missingId: {
      id = 2131363697;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364171;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = 2131364173;
      // This ID is cast to ViewPager2Container as its own type, so a view of any other class
      // there, including a plain ViewPager2, throws ClassCastException.
      ViewPager2Container viewPager2Container = (ViewPager2Container) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Container == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FindItemRecommendContainerBinding((LinearLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException if the failed ID is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
