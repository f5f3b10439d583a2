/*
 * Inflates the raffle_pop layout, checks that eight child views exist under its root, and returns
 * a binding that holds only the LinearLayout root. The checks in bind run in a fixed order, and
 * the first absent ID ends the chain and becomes the message of a NullPointerException. One child
 * must be the app's own LuckyView type, so the layout has to declare that class at lwptimes.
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

import com.fenlator.R;
import com.fenlator.widget.game.LuckyView;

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
    // The parent supplies layout params only, and attachment happens afterward when asked for;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.raffle_pop, parent, false);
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
      // Order matters for the error: if both clattributes and tvtitle are absent, clattributes is
      // the ID that gets reported.
      id = R.id.clattributes;
      ConstraintLayout clattributes = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clattributes == null) {
        break missingId;
      }

      id = R.id.ivclose;
      ImageView ivclose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivclose == null) {
        break missingId;
      }

      id = R.id.ivgopay;
      ImageView ivgopay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivgopay == null) {
        break missingId;
      }

      id = R.id.llcommodityattr;
      LinearLayout llcommodityattr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llcommodityattr == null) {
        break missingId;
      }

      id = R.id.lwptimes;
      // A view found at lwptimes that is not a LuckyView makes this cast throw ClassCastException,
      // not the missing-view exception.
      LuckyView lwptimes = (LuckyView) ViewBindings.findChildViewById(rootView, id);
      if (lwptimes == null) {
        break missingId;
      }

      id = R.id.tvgopay;
      TextView tvgopay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgopay == null) {
        break missingId;
      }

      id = R.id.tvprice;
      TextView tvprice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvprice == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Only the root is stored; the eight views checked above are not kept as fields.
      return new RafflePopBinding((LinearLayout) rootView);
    }
    // getResourceName returns the package:type/entry form, so a missing tvprice is reported by its
    // full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
