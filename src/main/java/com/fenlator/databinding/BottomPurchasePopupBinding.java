/*
 * Wraps the view tree inflated from R.layout.bottom_purchase_popup, whose root is a
 * ConstraintLayout, and exposes only that root. inflate passes the inflated root to bind, which
 * requires four child IDs and throws a NullPointerException naming the first one absent.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomPurchasePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BottomPurchasePopupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPurchasePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPurchasePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_purchase_popup, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPurchasePopupBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // Breaking out of this block leads to the throw, with id holding the ID that failed.
    missingId: {
      id = 2131361995;
      ImageView closeBottomIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBottomIv == null) {
        break missingId;
      }

      // The root is cast after just the first lookup, so a root of another class throws
      // ClassCastException here and the remaining three IDs go unchecked.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = 2131362147;
      ImageView imgGoinBottomIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGoinBottomIv == null) {
        break missingId;
      }

      id = 2131363697;
      TabLayout pageTitle = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = 2131364171;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only the root cast above is kept; the four looked-up children are dropped.
      return new BottomPurchasePopupBinding(view);
    }
    // getResourceName turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
