/*
 * Wraps the view tree inflated from R.layout.app_update_layout, whose root is a ConstraintLayout,
 * and exposes that root and two of its descendant views. Both inflate overloads inflate the layout
 * and pass the result to bind. bind looks up thirteen required IDs in a fixed order and stops at
 * the first one that is absent. Only the first and the twelfth lookups end up in fields; the other
 * eleven are fetched just to prove they exist and, through their casts, that each has the expected
 * class.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.azhon.appupdate.view.NumberProgressBar;
import com.coorchice.library.SuperTextView;
import com.fenlator.R;
import com.fenlator.widget.AppUpdateCircleProgressBar;

/**
 * The public constructor stores its three arguments without any lookup, so only bind enforces that
 * the required views exist.
 */
public final class AppUpdateLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view bind finds under its first ID, 2131361918, kept as a plain View.
   */
  @NonNull
  public final View firstChildView;

  /**
   * The view under the twelfth ID, 2131364132; like firstChildView it is not narrowed beyond View.
   */
  @NonNull
  public final View secondChildView;

  public AppUpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstChildView, @NonNull View secondChildView) {
    this.rootView = rootView;
    this.firstChildView = firstChildView;
    this.secondChildView = secondChildView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent; the parent only supplies layout parameters, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.app_update_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateLayoutBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // Any break out of this labelled block skips the return and reaches the throw, with id still
    // holding the ID whose lookup came back null.
    missingId: {
      id = 2131361918;
      View firstChildView = ViewBindings.findChildViewById(rootView, id);
      if (firstChildView == null) {
        break missingId;
      }

      id = 2131362078;
      SuperTextView adBgFl = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (adBgFl == null) {
        break missingId;
      }

      id = 2131362332;
      AppUpdateCircleProgressBar appBarLayout = (AppUpdateCircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362333;
      FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = 2131363197;
      NumberProgressBar btnDownload = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = 2131363689;
      ScrollView btnRefresh = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = 2131363827;
      TextView downloadFailTxtTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadFailTxtTv == null) {
        break missingId;
      }

      id = 2131363968;
      TextView downloadFailTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadFailTv == null) {
        break missingId;
      }

      id = 2131363990;
      TextView downloadSizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadSizeTv == null) {
        break missingId;
      }

      id = 2131364129;
      FrameLayout funList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (funList == null) {
        break missingId;
      }

      id = 2131364130;
      ImageView infoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = 2131364132;
      View secondChildView = ViewBindings.findChildViewById(rootView, id);
      if (secondChildView == null) {
        break missingId;
      }

      id = 2131364151;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass, so a root of another class shows up
      // as a ClassCastException, not the missing-view message.
      return new AppUpdateLayoutBinding((ConstraintLayout) rootView, firstChildView,
          secondChildView);
    }
    // Resources.getResourceName converts the failed numeric ID into its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
