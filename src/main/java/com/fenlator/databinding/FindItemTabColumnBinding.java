/*
 * Wraps an inflated LinearLayout that must contain seven children: a FrameLayout, an inner
 * LinearLayout, two ImageViews, a ConstraintLayout, a TabLayout and a TextView. inflate passes the
 * new root to bind, which looks each ID up below the root in order and throws a
 * NullPointerException naming the first one absent. None of the children are kept; the binding
 * exposes only the root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public final class FindItemTabColumnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FindItemTabColumnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemTabColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemTabColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams without attaching; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemTabColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block, so id still names that lookup when the message is
    // built.
    missingId: {
      id = 2131362233;
      // Each lookup casts to its expected type, so a view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      FrameLayout findSectionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (findSectionContainer == null) {
        break missingId;
      }

      id = 2131362605;
      LinearLayout findSectionLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (findSectionLinear == null) {
        break missingId;
      }

      id = 2131362653;
      ImageView findSectionMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (findSectionMore == null) {
        break missingId;
      }

      id = 2131362654;
      ConstraintLayout findSectionMoreConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (findSectionMoreConstraint == null) {
        break missingId;
      }

      id = 2131362768;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast after five lookups but before the TabLayout and TextView checks, so a
      // root that is not a LinearLayout throws ClassCastException even if those two are missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = 2131363697;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363948;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the cast root is passed on; the seven children found above are dropped.
      return new FindItemTabColumnBinding(rootView1);
    }
    // getResourceName throws Resources.NotFoundException if the failed ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
