/*
 * Wraps an inflated FrameLayout-rooted layout that has no child references, so bind does nothing
 * beyond a null check and a cast.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyNone02V2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyNone02V2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNone02V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNone02V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent, but the view is attached only through addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(2131558571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNone02V2Binding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the cast below would let null through into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with ClassCastException.
    return new EmptyNone02V2Binding((FrameLayout) rootView);
  }
}
