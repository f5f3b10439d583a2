/*
 * Wraps an inflated ConstraintLayout-rooted layout and verifies, without keeping them, six
 * children: a SuperTextView, an inner ConstraintLayout, an ImageView and three TextViews. inflate
 * passes the new root to bind, which checks each ID in order and throws a NullPointerException
 * naming the first one absent. The resulting object exposes only the root, so callers reach the
 * children through findViewById on it.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;

public final class EwmImgLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EwmImgLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EwmImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EwmImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(2131558573, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EwmImgLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // An early break leaves id holding the failed lookup's ID for the message after the block.
    missingId: {
      id = 2131362088;
      // A view under this ID that is not a com.coorchice.library SuperTextView throws
      // ClassCastException instead of being reported as missing.
      SuperTextView codeBgView = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (codeBgView == null) {
        break missingId;
      }

      id = 2131362139;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362836;
      ImageView ivEwmCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEwmCode == null) {
        break missingId;
      }

      id = 2131363827;
      TextView tvEwmHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEwmHint == null) {
        break missingId;
      }

      id = 2131364095;
      TextView tvShareNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareNote == null) {
        break missingId;
      }

      id = 2131364151;
      TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast happens only after all six lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new EwmImgLayoutBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException if the failed ID is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
