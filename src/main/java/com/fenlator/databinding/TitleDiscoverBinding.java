/*
 * Inflates title_discover, whose root is a ShapeTextView from the hjq shape library, and wraps
 * that root without looking up any children. bind throws a NullPointerException named rootView for
 * null input and casts any other view, so a root of the wrong class throws ClassCastException.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;
import com.hjq.shape.view.ShapeTextView;

public final class TitleDiscoverBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public TitleDiscoverBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attachment is done by hand below, and when the flag is
    // set it needs a non-null parent.
    View root = inflater.inflate(R.layout.title_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDiscoverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view held; no IDs are checked.
    return new TitleDiscoverBinding((ShapeTextView) rootView);
  }
}
