/*
 * Inflates toast_custom and binds its LinearLayout root after confirming that a tv_toast_message
 * TextView exists below it. bind uses the same labeled-block pattern as the multi-view bindings
 * but with a single check, so a missing message view raises a NullPointerException that names
 * tv_toast_message. The message view is checked but not stored.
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

import com.fenlator.R;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ToastCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    // Checks the required child; a missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_toast_message;
      // A view at this ID that is not a TextView throws ClassCastException instead of the
      // missing-view exception.
      TextView tvToastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToastMessage == null) {
        break missingId;
      }

      // Only the root is kept; it must be a LinearLayout.
      return new ToastCustomBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
