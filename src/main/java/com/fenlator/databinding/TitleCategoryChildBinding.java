/*
 * Inflates title_category_child, verifies that five views exist under the root, and returns a
 * binding that keeps the LinearLayout root and the TabLayout. bind checks fl_allview, icon_left,
 * search_layout, search_right and tabLayout in that order, and the first absent one is named in
 * the NullPointerException. The other four are confirmed but not stored, so they are not reachable
 * through this binding except by way of rootView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class TitleCategoryChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the same lookup that bind has just checked, so it is non-null whenever the binding
   * comes from bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The constructor stores both views as given; only bind makes sure that tabLayout was found
   * under rootView.
   */
  public TitleCategoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only; attaching happens below, and it needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.title_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCategoryChildBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.fl_allview;
      FrameLayout flAllview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAllview == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_right;
      ImageView searchRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchRight == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks both tabLayout and search_layout reports
      // search_layout.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TitleCategoryChildBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
