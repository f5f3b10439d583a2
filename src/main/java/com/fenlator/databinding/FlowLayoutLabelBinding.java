/*
 * Wraps a layout whose root is a single TextView, so the label view is itself the binding's root
 * and bind only rejects null before casting it.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FlowLayoutLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FlowLayoutLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(2131558593, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutLabelBinding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would accept null and leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new FlowLayoutLabelBinding((TextView) rootView);
  }
}
