/*
 * Inflates title_content_default, a layout whose root is a single TextView, and wraps it with no
 * child lookups. The inflate overloads call bind, which throws a NullPointerException named
 * rootView for a null view and a ClassCastException for a root that is not a TextView.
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

public final class TitleContentDefaultBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TitleContentDefaultBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleContentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleContentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when requested, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.title_content_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleContentDefaultBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this test is what turns a null argument into a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleContentDefaultBinding((TextView) rootView);
  }
}
