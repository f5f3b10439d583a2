/*
 * Inflates tpl_scroller_horizontal straight into a parent that the caller must supply, then binds
 * that parent, checking that linContent and retHorizontals now exist under it. There is no inflate
 * overload without a parent, and the binding's root is the parent passed in rather than a view the
 * layout creates. As a result, getRoot returns the caller's own container.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public final class TplScrollerHorizontalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public TplScrollerHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TplScrollerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and the binding is built on it, so a null parent leaves
    // nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not used;
    // bind then searches parent for the new children.
    inflater.inflate(R.layout.tpl_scroller_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static TplScrollerHorizontalBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.linContent;
      LinearLayout linContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.retHorizontals;
      RecyclerView retHorizontals = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (retHorizontals == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, so it is stored without a cast.
      return new TplScrollerHorizontalBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
