/*
 * Binds an inflated layout rooted at a ScrollView to seven required children, one ImageView and
 * six TextViews, as public final fields. inflate creates the view from its layout resource and
 * passes the root to bind. bind looks up each child by ID in a fixed order, and the first one
 * absent ends the lookups with a NullPointerException naming it.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentComicPlayerInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateText;

  /**
   * Arguments map to fields by position, and six of them are TextViews. A swap in a call still
   * compiles but labels the wrong views.
   */
  public FragmentComicPlayerInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView authorText, @NonNull ImageView coverImage, @NonNull TextView genreText,
      @NonNull TextView ratingText, @NonNull TextView summaryText,
      @NonNull TextView titleText, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.coverImage = coverImage;
    this.genreText = genreText;
    this.ratingText = ratingText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the call returns the root itself, which bind
    // expects. The parent only supplies LayoutParams, and attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(2131558603, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicPlayerInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // Each ID is stored before its lookup. If this first view is missing, the message reports
      // this ID and none of the views after it is searched.
      id = 2131362073;
      TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131362757;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363838;
      TextView genreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = 2131363845;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363887;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363944;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This ID is also used by the playlist binding for a title TextView. Lookups never cross
      // roots, since each search starts from the rootView passed in.
      id = 2131363948;
      TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here even after every child was
      // found.
      return new FragmentComicPlayerInfoBinding((ScrollView) rootView, authorText, coverImage,
          genreText, ratingText, summaryText, titleText, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
