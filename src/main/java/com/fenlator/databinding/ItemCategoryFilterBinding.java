/*
 * Binds a category filter tab item whose root is a LinearLayout. bind checks for a tab title text
 * and a divider, in that order, and the binding exposes the root and the divider.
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

public final class ItemCategoryFilterBinding implements ViewBinding {
  /**
   * Held as plain View, so the divider can be any view class; bind applies no cast to it.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout rootView;

  public ItemCategoryFilterBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item root's layout parameters come from whoever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root without attaching it; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(2131558666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131364021;
      // The title must be present and be a TextView for bind to succeed, but it is not passed to
      // the constructor, so callers must find it themselves.
      TextView tabTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364021);
      if (tabTitle != null) {
        id = 2131364176;
        View dividerLine = ViewBindings.findChildViewById(rootView, 2131364176);
        if (dividerLine != null) {
          // The root must be a LinearLayout, or this cast throws ClassCastException.
          return new ItemCategoryFilterBinding((LinearLayout) rootView, dividerLine);
        }
      }
    }
    // Names the first missing view, either the title or the divider, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
