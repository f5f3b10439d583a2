/*
 * Binds the item_search_playlist layout: a LinearLayout root holding a cover image and four text
 * views, each kept as a final field for callers to fill. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up every child by ID and either returns a binding with
 * all five children or throws a NullPointerException whose message carries the failing ID. Callers
 * place the row through getRoot and fill it through the fields.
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

public final class ItemSearchPlaylistBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView extraText;

  /**
   * Takes views that are already found and checks nothing, so a caller other than bind must pass
   * the matching children itself.
   */
  public ItemSearchPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView durationText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the view is not attached twice; parent only supplies
    // layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_search_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPlaylistBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID, skipping
    // the return. For example, a row missing only durationText leaves after four lookups with id
    // equal to R.id.durationText.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new ItemSearchPlaylistBinding((LinearLayout) rootView, coverImage, titleText,
          subtitleText, durationText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
