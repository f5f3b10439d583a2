/*
 * Wraps the view tree inflated from R.layout.buy_coin_pop, whose root is a ConstraintLayout, and
 * exposes only that root. inflate hands the inflated root to bind, which walks twenty-two required
 * IDs in a fixed order and throws on the first one absent. Four lookups keep no local at all and
 * the rest are dropped when bind returns. The checks therefore serve only to fail early, either by
 * a missing ID or by ClassCastException when a view has an unexpected class.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlator.R;

public final class BuyCoinPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root as given; no child is checked here.
   */
  public BuyCoinPopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCoinPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCoinPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the value passed to bind; a parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.buy_coin_pop, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCoinPopBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // A break from this labelled block reaches the throw with id at the failed ID.
    missingId: {
      id = 2131361949;
      // Casts double as class checks: a view of another type under an ID raises ClassCastException
      // instead of the missing-view message.
      FrameLayout alipay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = 2131361950;
      ImageView alipayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alipayLogo == null) {
        break missingId;
      }

      id = 2131362024;
      LinearLayout atmBankPayTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atmBankPayTypeLayout == null) {
        break missingId;
      }

      id = 2131362085;
      TextView coinAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = 2131362251;
      LinearLayout coinExpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinExpLayout == null) {
        break missingId;
      }

      // 2131362249 is checked after 2131362251, so if both are absent the exception names
      // 2131362251: block order, not numeric order, decides which ID is reported.
      id = 2131362249;
      ProgressBar coinPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (coinPb == null) {
        break missingId;
      }

      id = 2131362502;
      FrameLayout discountAlipay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountAlipay == null) {
        break missingId;
      }

      id = 2131362804;
      ImageView discountWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (discountWechat == null) {
        break missingId;
      }

      id = 2131362927;
      LinearLayout exchangeVipIv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exchangeVipIv == null) {
        break missingId;
      }

      id = 2131362935;
      LinearLayout exchangeVipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exchangeVipLayout == null) {
        break missingId;
      }

      id = 2131363281;
      LinearLayout gatorPayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gatorPayLayout == null) {
        break missingId;
      }

      id = 2131363282;
      LinearLayout gatorPayTypeTitleTv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gatorPayTypeTitleTv == null) {
        break missingId;
      }

      // Checked for presence and class only; the result is not kept in a local.
      id = 2131363283;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363321;
      ProgressBar ivBack = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131363962;
      TextView ivClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131363971;
      TextView packageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packageTv == null) {
        break missingId;
      }

      id = 2131363972;
      TextView personSummaryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personSummaryTv == null) {
        break missingId;
      }

      // This and the next two checks likewise keep no variable.
      id = 2131363974;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364095;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364105;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364222;
      FrameLayout saveMoneyTxtTv = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyTxtTv == null) {
        break missingId;
      }

      id = 2131364223;
      ImageView savedMoneyTv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (savedMoneyTv == null) {
        break missingId;
      }

      // The root is cast only after all 22 lookups pass, so a wrong root class is reported only
      // when every child is present.
      return new BuyCoinPopBinding((ConstraintLayout) rootView);
    }
    // getResourceName converts the failed ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
