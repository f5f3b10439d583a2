/*
 * Binds the item_vip_product layout, whose root is a CardView. bind looks up six children,
 * content, dailyPrice, deduction, name, productPrice and payAt, in that order. It returns a
 * binding holding only the root, and a missing child throws a NullPointerException carrying its
 * ID. inflate builds the tree and passes it to bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenlator.R;

public final class ItemVipProductBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  public ItemVipProductBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.content;
      // content must be a LinearLayout and deduction an ImageView; views of other types with those
      // IDs throw ClassCastException.
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dailyPrice;
      TextView dailyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyPrice == null) {
        break missingId;
      }

      id = R.id.deduction;
      ImageView deduction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deduction == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The local is named price, but the ID checked is productPrice, so the message for this step
      // names com.fenlator:id/productPrice.
      id = R.id.productPrice;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.payAt;
      TextView payAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payAt == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so missing children are reported before
      // a root that is not a CardView throws ClassCastException.
      return new ItemVipProductBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
