/*
 * Wraps the view tree inflated from R.layout.buy_drama_pop1, whose root is a ConstraintLayout, and
 * exposes the root and one more View. inflate passes the inflated root to bind, which looks up
 * twenty-six required IDs in a fixed order and throws a NullPointerException naming the first
 * missing one. The root is cast partway through that sequence, and the view under the last ID
 * becomes extraView. Every other lookup only proves that its view exists with the expected class.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.fenlator.R;
import com.fenlator.widget.image.RoundedImageView;

/**
 * The public constructor stores both arguments without any lookup, so only bind enforces the
 * required views.
 */
public final class BuyDramaPop1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under the last ID bind checks, 2131364177, kept as a plain View without a narrowing
   * cast.
   */
  @NonNull
  public final View extraView;

  public BuyDramaPop1Binding(@NonNull ConstraintLayout rootView, @NonNull View extraView) {
    this.rootView = rootView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDramaPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDramaPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so bind gets the layout's own root; a parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.buy_drama_pop1, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDramaPop1Binding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // Breaking out of this block lands on the throw, with id holding the ID whose lookup returned
    // null.
    missingId: {
      id = 2131361968;
      // Each cast also checks the view's class; a mismatch raises ClassCastException instead of
      // the missing-view message.
      LinearLayout chaseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chaseLayout == null) {
        break missingId;
      }

      id = 2131362136;
      ConstraintLayout coinExpLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinExpLayout == null) {
        break missingId;
      }

      id = 2131362137;
      ConstraintLayout coinExpLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinExpLayout1 == null) {
        break missingId;
      }

      // The root is cast after three lookups, so with those three present and a root that is not a
      // ConstraintLayout, ClassCastException is thrown here and the other twenty-three IDs go
      // unchecked.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = 2131362650;
      ImageView closeDiversion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeDiversion == null) {
        break missingId;
      }

      id = 2131362799;
      ImageView diversionChangeableGoldcoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (diversionChangeableGoldcoinIcon == null) {
        break missingId;
      }

      id = 2131362804;
      ImageView diversionCoverIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (diversionCoverIv == null) {
        break missingId;
      }

      id = 2131362811;
      RoundedImageView diversionDramaHasBuy = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (diversionDramaHasBuy == null) {
        break missingId;
      }

      id = 2131362817;
      ImageView diversionFromLogin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (diversionFromLogin == null) {
        break missingId;
      }

      id = 2131362834;
      ImageView diversionGoldcoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (diversionGoldcoinIcon == null) {
        break missingId;
      }

      id = 2131362844;
      LinearLayout getPresentDescLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (getPresentDescLayout == null) {
        break missingId;
      }

      id = 2131362847;
      LinearLayout layoutChaseDrama = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChaseDrama == null) {
        break missingId;
      }

      id = 2131363037;
      LinearLayout layoutPurchaseCoin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseCoin == null) {
        break missingId;
      }

      id = 2131363958;
      TextView presentMore1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (presentMore1 == null) {
        break missingId;
      }

      id = 2131363959;
      TextView presentMore2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (presentMore2 == null) {
        break missingId;
      }

      id = 2131363960;
      TextView presentMore3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (presentMore3 == null) {
        break missingId;
      }

      // 2131363864 comes after 2131363960 despite being smaller; with both 2131363958 and
      // 2131363864 absent, the message names 2131363958 because its block runs first.
      id = 2131363864;
      TextView purchaseRecommendation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseRecommendation == null) {
        break missingId;
      }

      id = 2131364020;
      TextView tvChaseDrama = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChaseDrama == null) {
        break missingId;
      }

      id = 2131364044;
      TextView tvChaseDramaRequiredCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChaseDramaRequiredCoin == null) {
        break missingId;
      }

      id = 2131364048;
      TextView tvCoinDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDiscountPrice == null) {
        break missingId;
      }

      id = 2131364052;
      TextView tvCurrentMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMoney == null) {
        break missingId;
      }

      id = 2131364053;
      TextView tvDiversionDramaDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiversionDramaDuration == null) {
        break missingId;
      }

      id = 2131364071;
      TextView tvDiversionDramaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiversionDramaTitle == null) {
        break missingId;
      }

      // Likewise 2131363948 is checked after 2131364071, so block order alone decides which
      // missing ID is reported.
      id = 2131363948;
      TextView tvDiversionDramabuyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiversionDramabuyPrice == null) {
        break missingId;
      }

      id = 2131364105;
      TextView tvPresentDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPresentDesc1 == null) {
        break missingId;
      }

      id = 2131364106;
      SuperTextView vChangeableMoney = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (vChangeableMoney == null) {
        break missingId;
      }

      // Last required ID; its view is kept as a plain View and becomes extraView.
      id = 2131364177;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // view is the root cast earlier and view2 becomes extraView; the other twenty-five children
      // are dropped.
      return new BuyDramaPop1Binding(view, view2);
    }
    // getResourceName turns the failed numeric ID into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
