/*
 * Binds a category label item whose root is a FrameLayout, and exposes the root, a label container
 * and two texts. bind finds the container, the subtitle and the title in that order and passes all
 * of them to the constructor, so every field of a returned binding is set. A missing child ends
 * binding with an exception naming the first one that is absent.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCategoryLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemCategoryLabelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout labelLayout, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not applied until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root itself; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(2131558667, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLabelBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked first, then the subtitle, then the title. For example, if only the
    // title is missing, id holds the title's ID when the block is left.
    missingId: {
      id = 2131362104;
      LinearLayout labelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362104);
      if (labelLayout != null) {
        id = 2131362218;
        // The subtitle and title use the same IDs as in ItemCategoryDramaBinding; here the found
        // views are kept as fields.
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362218);
        if (subtitleText != null) {
          id = 2131362247;
          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362247);
          if (titleText != null) {
            // Each cast above fixes the class expected at its ID, and this one requires a
            // FrameLayout root; a mismatch throws ClassCastException instead of the missing-view
            // error.
            return new ItemCategoryLabelBinding((FrameLayout) rootView, labelLayout, subtitleText,
                titleText);
          }
        }
      }
    }
    // Reports the missing view by resource name, and getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
