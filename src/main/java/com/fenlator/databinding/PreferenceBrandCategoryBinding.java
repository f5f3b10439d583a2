/*
 * Gives typed access to the preference_brand_category layout, whose root is itself a TextView.
 * inflate always inflates without attaching, then adds the root to the parent itself when asked.
 * bind then wraps the root in a new instance.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;

public final class PreferenceBrandCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PreferenceBrandCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceBrandCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceBrandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters on the root and leaves attaching to the
    // check below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.preference_brand_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceBrandCategoryBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView rootView_ = (TextView) rootView;

    return new PreferenceBrandCategoryBinding(rootView_);
  }
}
