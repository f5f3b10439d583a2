/*
 * Binds a category drama item whose root is a FrameLayout. bind checks that a subtitle text and a
 * title text exist, using the same two IDs that ItemCategoryLabelBinding looks up, and then wraps
 * only the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCategoryDramaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemCategoryDramaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters unresolved until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root without attaching it; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(2131558665, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDramaBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is checked before the title, so if both are missing, the error names the
    // subtitle.
    missingId: {
      id = 2131362218;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362218);
      if (subtitleText != null) {
        id = 2131362247;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362247);
        if (titleText != null) {
          // Neither text view is stored, so callers must find them through getRoot. The root must
          // be a FrameLayout, or the cast throws ClassCastException.
          return new ItemCategoryDramaBinding((FrameLayout) rootView);
        }
      }
    }
    // Throws a NullPointerException whose message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
