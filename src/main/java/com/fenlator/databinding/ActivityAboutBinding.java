/*
 * Wraps the about layout, whose root is a LinearLayout, in a view binding. inflate builds the view
 * tree and hands its root to bind, which checks that one required FrameLayout child exists and
 * throws otherwise. The binding keeps only the root view.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenlator.R;

public final class ActivityAboutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityAboutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root. Attaching happens
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // The layout must contain this child view.
    if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362502) == null) {
      String missingId = rootView.getResources().getResourceName(2131362502);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityAboutBinding((LinearLayout) rootView);
  }
}
