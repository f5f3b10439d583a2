/*
 * Inflates title_search, whose root is a ShapeEditText, and exposes that view twice, as rootView
 * and as secondEdit. bind looks up no children and sets both fields from casts of the same root
 * view, so when built by bind the two fields refer to one object. A null view gives a
 * NullPointerException named rootView, and a root of another class fails the cast.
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

public final class TitleSearchBinding implements ViewBinding {
  @NonNull
  public final ShapeEditText rootView;

  /**
   * When the binding comes from bind, this holds the same object as rootView.
   */
  @NonNull
  public final ShapeEditText secondEdit;

  public TitleSearchBinding(@NonNull ShapeEditText rootView, @NonNull ShapeEditText secondEdit) {
    this.rootView = rootView;
    this.secondEdit = secondEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; the view is attached afterward if asked for.
    View root = inflater.inflate(R.layout.title_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // secondEdit is the root itself, so there is no findChildViewById call and no missing-view
    // check for it.
    ShapeEditText secondEdit = (ShapeEditText) rootView;

    return new TitleSearchBinding((ShapeEditText) rootView, secondEdit);
  }
}
