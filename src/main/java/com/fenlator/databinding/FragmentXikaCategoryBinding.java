/*
 * Binds the category screen, whose root is a FrameLayout. bind checks for a title text, a grid, a
 * progress bar and three linear layouts, in that order, and then wraps only the root. The first
 * missing child ends binding with an exception that names its resource.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentXikaCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public FragmentXikaCategoryBinding(@NonNull FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentXikaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters from the layout file unresolved until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXikaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the FrameLayout root; when attachToParent is
    // true, the given parent must be non-null for the addView below.
    View root = inflater.inflate(2131558649, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXikaCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so leaving this block early reports
    // exactly the first child that was not found.
    missingId: {
      id = 2131364245;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131364245);
      if (titleView != null) {
        id = 2131364246;
        // The cast is to the framework android.widget.GridLayout, so the layout must use that
        // class or a subclass at this ID; a different grid class throws ClassCastException.
        GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, 2131364246);
        if (gridLayout != null) {
          id = 2131364247;
          ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131364247);
          if (progressBar != null) {
            id = 2131364253;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364253);
            if (contentLayout != null) {
              id = 2131364254;
              LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364254);
              if (loadingLayout != null) {
                id = 2131364255;
                LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364255);
                if (topLayout != null) {
                  // The root must be a FrameLayout; the child references found above are not kept.
                  return new FragmentXikaCategoryBinding((FrameLayout) rootView);
                }
              }
            }
          }
        }
      }
    }
    // Throws a NullPointerException whose message ends with the resource name of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
