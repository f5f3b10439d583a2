/*
 * Inflates title_category, whose root is itself a ShapeEditText from the hjq shape library, and
 * wraps that root with no child checks. bind throws a NullPointerException named rootView for null
 * and casts anything else, so a root of another class throws ClassCastException.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;
import com.hjq.shape.view.ShapeEditText;

public final class TitleCategoryBinding implements ViewBinding {
  @NonNull
  public final ShapeEditText rootView;

  public TitleCategoryBinding(@NonNull ShapeEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.title_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCategoryBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at run time, and it names the
    // null argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleCategoryBinding((ShapeEditText) rootView);
  }
}
