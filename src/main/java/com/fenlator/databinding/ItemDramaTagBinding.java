/*
 * Wraps a layout whose only view is a ShapeTextView root. bind needs no child lookups: it rejects
 * a null view and casts it. Both inflate overloads end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.view.ShapeTextView;

public final class ItemDramaTagBinding implements ViewBinding {
  public final ShapeTextView rootView;

  public ItemDramaTagBinding(ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDramaTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDramaTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558685, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDramaTagBinding bind(View rootView) {
    // The check is explicit because a cast alone would let null through into the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDramaTagBinding((ShapeTextView) rootView);
  }
}
