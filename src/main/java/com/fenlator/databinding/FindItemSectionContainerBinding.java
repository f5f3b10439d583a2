/*
 * Wraps an inflated FrameLayout that must contain one LinearLayout child; bind verifies it by ID
 * and returns a binding that exposes only the root, or throws a NullPointerException naming the
 * ID.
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

public final class FindItemSectionContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FindItemSectionContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemSectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemSectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides LayoutParams only; addView below attaches and needs a non-null parent.
    View root = inflater.inflate(2131558591, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemSectionContainerBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = 2131362233;
      // The search runs below the root; a view of another type under this ID throws
      // ClassCastException.
      LinearLayout findSectionLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (findSectionLinear == null) {
        break missingId;
      }

      // The root is cast only after the child check, so a missing child is reported ahead of a
      // wrong root type.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new FindItemSectionContainerBinding(rootView1);
    }
    // The message carries the failed ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
