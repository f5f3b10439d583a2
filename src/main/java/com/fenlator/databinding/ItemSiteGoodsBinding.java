/*
 * Binds the item_site_goods layout, whose root is a ShapeLinearLayout. bind checks that a price
 * text and a title text exist, price first, and returns a binding that keeps only the root; the
 * two texts are found but not stored. inflate hands the inflated tree to bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlator.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemSiteGoodsBinding implements ViewBinding {

  @NonNull
  public final ShapeLinearLayout rootView;

  public ItemSiteGoodsBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_site_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteGoodsBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    // When price is missing, the title lookup never runs, so only com.fenlator:id/price is
    // reported even if both views are absent.
    missingId: {
      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is a plain LinearLayout or any other type that is
      // not a ShapeLinearLayout.
      return new ItemSiteGoodsBinding((ShapeLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
