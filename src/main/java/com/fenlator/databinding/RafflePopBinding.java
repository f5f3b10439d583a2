package com.fenlator.databinding;

import util.CloseableKt;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlator.R;
import com.fenlator.widget.game.LuckyView;

/**
 * Binding for raffle_pop with a LinearLayout root. All eight children must exist, but the binding
 * keeps only the root.
 */
public final class RafflePopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RafflePopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RafflePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RafflePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes its layout params and still returns the new
    // root.
    View root = inflater.inflate(R.layout.raffle_pop, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RafflePopBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several ids are missing, the earliest one here
      // is the one reported.
      id = R.id.clattributes;
      ConstraintLayout clattributes = (ConstraintLayout) CloseableKt.findChildViewById(id, rootView);
      if (clattributes == null) {
        break missingId;
      }

      id = R.id.ivclose;
      ImageView ivclose = (ImageView) CloseableKt.findChildViewById(id, rootView);
      if (ivclose == null) {
        break missingId;
      }

      id = R.id.ivgopay;
      ImageView ivgopay = (ImageView) CloseableKt.findChildViewById(id, rootView);
      if (ivgopay == null) {
        break missingId;
      }

      id = R.id.llcommodityattr;
      LinearLayout llcommodityattr = (LinearLayout) CloseableKt.findChildViewById(id, rootView);
      if (llcommodityattr == null) {
        break missingId;
      }

      id = R.id.lwptimes;
      // The view under this id must be a LuckyView. Any other type throws ClassCastException
      // instead of the missing-view error.
      LuckyView lwptimes = (LuckyView) CloseableKt.findChildViewById(id, rootView);
      if (lwptimes == null) {
        break missingId;
      }

      id = R.id.tvgopay;
      TextView tvgopay = (TextView) CloseableKt.findChildViewById(id, rootView);
      if (tvgopay == null) {
        break missingId;
      }

      id = R.id.tvprice;
      TextView tvprice = (TextView) CloseableKt.findChildViewById(id, rootView);
      if (tvprice == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = (TextView) CloseableKt.findChildViewById(id, rootView);
      if (tvtitle == null) {
        break missingId;
      }

      return new RafflePopBinding((LinearLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException for an id with no resource entry, and
    // that replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
