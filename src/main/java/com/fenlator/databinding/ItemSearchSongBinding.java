/*
 * Binds the item_search_song layout, which has a LinearLayout root. bind confirms that four
 * children exist, in order an image, a duration text, a ShapeTextView menu button and a text, but
 * keeps none of them. The binding holds only the root, so callers reach the children through
 * getRoot. inflate feeds the inflated tree into bind.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemSearchSongBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public ItemSearchSongBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSongBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The image is looked up under iconImage and the last text under extraText; the local names
      // coverImage and nameText do not match these IDs.
      id = R.id.iconImage;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.moreMenuButton;
      // Because of this cast, a view with this ID but another type throws ClassCastException
      // instead of reaching the missing-ID path.
      ShapeTextView moreMenuButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSearchSongBinding((LinearLayout) rootView);
    }
    // getResourceName gives the package-qualified form, so a missing extraText reads "Missing
    // required view with ID: com.fenlator:id/extraText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
