package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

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

/**
 * Keeps only the root, while bind requires 22 child views to exist.
 */
public final class BuyCoinPopBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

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
    // false returns the layout root rather than the parent, and the parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.buy_coin_pop, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCoinPopBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131361949;
      FrameLayout alipay = (FrameLayout) b_2.E(id, rootView);
      if (alipay == null) {
        break missingId;
      }

      id = 2131361950;
      ImageView alipayLogo = (ImageView) b_2.E(id, rootView);
      if (alipayLogo == null) {
        break missingId;
      }

      id = 2131362024;
      LinearLayout atmBankPayTypeLayout = (LinearLayout) b_2.E(id, rootView);
      if (atmBankPayTypeLayout == null) {
        break missingId;
      }

      id = 2131362085;
      TextView coinAmount = (TextView) b_2.E(id, rootView);
      if (coinAmount == null) {
        break missingId;
      }

      id = 2131362251;
      LinearLayout coinExpLayout = (LinearLayout) b_2.E(id, rootView);
      if (coinExpLayout == null) {
        break missingId;
      }

      // This ID is smaller than the one before it. Only the order of checks, not numeric order,
      // decides which ID is reported when several are missing.
      id = 2131362249;
      ProgressBar coinPb = (ProgressBar) b_2.E(id, rootView);
      if (coinPb == null) {
        break missingId;
      }

      id = 2131362502;
      FrameLayout discountAlipay = (FrameLayout) b_2.E(id, rootView);
      if (discountAlipay == null) {
        break missingId;
      }

      id = 2131362804;
      ImageView discountWechat = (ImageView) b_2.E(id, rootView);
      if (discountWechat == null) {
        break missingId;
      }

      id = 2131362927;
      LinearLayout exchangeVipIv = (LinearLayout) b_2.E(id, rootView);
      if (exchangeVipIv == null) {
        break missingId;
      }

      id = 2131362935;
      LinearLayout exchangeVipLayout = (LinearLayout) b_2.E(id, rootView);
      if (exchangeVipLayout == null) {
        break missingId;
      }

      id = 2131363281;
      LinearLayout gatorPayLayout = (LinearLayout) b_2.E(id, rootView);
      if (gatorPayLayout == null) {
        break missingId;
      }

      id = 2131363282;
      LinearLayout gatorPayTypeTitleTv = (LinearLayout) b_2.E(id, rootView);
      if (gatorPayTypeTitleTv == null) {
        break missingId;
      }

      // This check keeps no local. The view only has to exist, but the cast still throws
      // ClassCastException if it is not a LinearLayout.
      id = 2131363283;
      if ((LinearLayout) b_2.E(id, rootView) == null) {
        break missingId;
      }

      id = 2131363321;
      ProgressBar ivBack = (ProgressBar) b_2.E(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131363962;
      TextView ivClose = (TextView) b_2.E(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131363971;
      TextView packageTv = (TextView) b_2.E(id, rootView);
      if (packageTv == null) {
        break missingId;
      }

      id = 2131363972;
      TextView personSummaryTv = (TextView) b_2.E(id, rootView);
      if (personSummaryTv == null) {
        break missingId;
      }

      // The next three IDs follow the same pattern: each must exist and be a TextView.
      id = 2131363974;
      if ((TextView) b_2.E(id, rootView) == null) {
        break missingId;
      }

      id = 2131364095;
      if ((TextView) b_2.E(id, rootView) == null) {
        break missingId;
      }

      id = 2131364105;
      if ((TextView) b_2.E(id, rootView) == null) {
        break missingId;
      }

      id = 2131364222;
      FrameLayout saveMoneyTxtTv = (FrameLayout) b_2.E(id, rootView);
      if (saveMoneyTxtTv == null) {
        break missingId;
      }

      id = 2131364223;
      ImageView savedMoneyTv = (ImageView) b_2.E(id, rootView);
      if (savedMoneyTv == null) {
        break missingId;
      }

      // The root is cast after every child check, so a missing child is reported before a root
      // that is not a ConstraintLayout fails.
      return new BuyCoinPopBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
