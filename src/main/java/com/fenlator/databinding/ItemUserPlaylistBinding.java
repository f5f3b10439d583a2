/*
 * Binds the item_user_playlist layout: a LinearLayout root with two images and two texts, all kept
 * as fields for callers to fill. bind looks up coverImage, iconImage, nameText and price in that
 * order and either builds the binding or throws a NullPointerException naming the absent ID.
 * inflate produces the tree and passes it to bind.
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

public final class ItemUserPlaylistBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the view found by R.id.price.
   */
  @NonNull
  public final TextView countText;

  public ItemUserPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. A true attachToParent calls parent.addView, so it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_user_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPlaylistBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // countText comes from the price ID. A row missing it fails here after the three earlier
      // lookups succeed, and the message names com.fenlator:id/price.
      id = R.id.price;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast runs last, so any missing child is reported before a wrong root type throws
      // ClassCastException.
      return new ItemUserPlaylistBinding((LinearLayout) rootView, coverImage, iconImage, nameText,
          countText);
    }
    // Example: a missing nameText gives "Missing required view with ID: com.fenlator:id/nameText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
