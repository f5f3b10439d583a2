/*
 * Binds the item_site_goods_v2 layout, whose root is a CardView. bind requires a price text and
 * then a title text, and returns a binding that keeps only the root, so callers reach the texts
 * through getRoot. inflate passes the freshly inflated tree to bind.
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

import androidx.cardview.widget.CardView;

import com.fenlator.R;

public final class ItemSiteGoodsV2Binding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  public ItemSiteGoodsV2Binding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteGoodsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteGoodsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the CardView root, while attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.item_site_goods_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteGoodsV2Binding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Reached only when price was found; if title is missing, the message names
      // com.fenlator:id/title.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSiteGoodsV2Binding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
