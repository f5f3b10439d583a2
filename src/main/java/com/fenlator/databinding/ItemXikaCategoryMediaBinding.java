/*
 * Binds the item_xika_category_media layout, which has a LinearLayout root. bind requires a cover
 * image and three texts, checking ivCover, tvSub, tvTitle and tvType in that order. It returns a
 * binding that keeps only the root, so callers reach the children through getRoot. inflate hands
 * the inflated tree to bind.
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

import com.fenlator.R;

public final class ItemXikaCategoryMediaBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public ItemXikaCategoryMediaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXikaCategoryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the LinearLayout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXikaCategoryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xika_category_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXikaCategoryMediaBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    // With ivCover present but tvSub absent, tvTitle and tvType are never searched, and the
    // message names com.fenlator:id/tvSub.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemXikaCategoryMediaBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
