/*
 * Binds a footer layout whose LinearLayout root must contain a TextView and a ProgressBar. inflate
 * creates the view and hands it to bind. bind looks up both children, throws naming the first
 * missing one, and otherwise wraps just the root, so the text and progress views are not exposed
 * as fields.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemLoadingFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemLoadingFooterBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558692, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingFooterBinding bind(@NonNull final View rootView) {
    // Every required child view must be present; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131363176;
      // This lookup runs first, so when both children are missing the error names this TextView's
      // ID.
      final TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131363321;
      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is kept alone, so callers reach the text and progress bar through getRoot; a root
      // that is not a LinearLayout throws ClassCastException here.
      return new ItemLoadingFooterBinding((LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
