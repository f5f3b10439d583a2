/*
 * Binds the item_search_history layout, whose root is itself a ShapeTextView, so there are no
 * children to look up and the binding holds only that root. Both inflate overloads end in bind,
 * which casts the given view and throws ClassCastException if the root has another type.
 */
package com.fenlator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlator.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemSearchHistoryBinding implements ViewBinding {

  @NonNull
  public final ShapeTextView rootView;

  public ItemSearchHistoryBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the view is not added twice; parent only supplies
    // layout params. A true attachToParent calls parent.addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchHistoryBinding((ShapeTextView) rootView);
  }
}
