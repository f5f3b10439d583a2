/*
 * Binds the item_vip_buy layout, whose root is a MaterialCardView. bind checks nine children in a
 * fixed order, from constraintLayout through dividerView, and returns a binding that keeps only
 * the root and the divider; the other eight are found and dropped. A missing child throws a
 * NullPointerException carrying its ID, and inflate runs the whole check on every freshly inflated
 * row.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.fenlator.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVipBuyBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View dividerView;

  /**
   * Only the divider is exposed; callers must find the other children through getRoot.
   */
  public ItemVipBuyBinding(@NonNull MaterialCardView rootView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBuyBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a wrong root type throws ClassCastException
      // before a missing child can be reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.vipTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // originalPriceText and purchaseButton are cast to SuperTextView and durationText to
      // AppCompatTextView. A view with the right ID but another class throws ClassCastException
      // instead of the missing-ID error.
      id = R.id.originalPriceText;
      SuperTextView originalPriceText =
          (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.vipDurationText;
      AppCompatTextView durationText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      SuperTextView purchaseButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // Checked last, so the divider is reported missing only when all eight earlier children
      // exist; the message then names com.fenlator:id/dividerView.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemVipBuyBinding(cardView, dividerView);
    }
    // id holds the last ID assigned, which is the one that failed, because every assignment is
    // followed at once by its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
