/*
 * Binds a row layout with a LinearLayout root that holds a child LinearLayout and a TextView
 * label. inflate creates the view and passes it to bind. bind requires both children by ID and
 * fails naming the first one missing; otherwise the binding keeps the root and both children.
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

public final class ItemFilterRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView rowLabel;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Parameters start with the root; since rootLayout and rowContainer are both LinearLayout,
   * swapping them would compile and bind the wrong view.
   */
  public ItemFilterRowBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final LinearLayout rowContainer, @NonNull final TextView rowLabel) {
    this.rootLayout = rootLayout;
    this.rowContainer = rowContainer;
    this.rowLabel = rowLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFilterRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is not attached during inflation; parent, if given, only supplies layout
    // parameters, and addView below needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(2131558690, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterRowBinding bind(@NonNull final View rootView) {
    // Every required child view must be present; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131362930;
      final LinearLayout rowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = 2131364003;
      final TextView rowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      // Both children were found; the root cast requires the layout's root to be a LinearLayout.
      return new ItemFilterRowBinding((LinearLayout) rootView, rowContainer, rowLabel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
