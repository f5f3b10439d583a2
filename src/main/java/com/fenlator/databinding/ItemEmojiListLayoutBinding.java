/*
 * Wraps a layout with a ConstraintLayout root and exposes only that root. bind checks that one
 * required text view exists beneath it and throws a NullPointerException naming its resource when
 * it is absent. Both inflate overloads feed bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemEmojiListLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemEmojiListLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemEmojiListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmojiListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558686, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmojiListLayoutBinding bind(View rootView) {
    // The single lookup uses the ID constant directly rather than a tracked id variable, so the
    // message repeats the same constant.
    TextView textView = ViewBindings.findChildViewById(rootView, 2131364002);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: "  .concat(rootView.getResources().getResourceName(2131364002)));
    }
    // The found text view is not stored. The cast throws ClassCastException unless the root is a
    // ConstraintLayout.
    return new ItemEmojiListLayoutBinding((ConstraintLayout) rootView);
  }
}
