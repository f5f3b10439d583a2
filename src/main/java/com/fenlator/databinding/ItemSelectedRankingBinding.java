/*
 * Binds the item_selected_ranking layout: a FrameLayout root holding an inner FrameLayout, two
 * images and two ShapeTextViews, all kept as fields. bind looks up the five children in a fixed
 * order and returns a binding with them, or throws a NullPointerException carrying the ID that is
 * absent. inflate builds the tree and passes it to bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenlator.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemSelectedRankingBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Distinct from rootView: this is the child found by R.id.frameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Found by R.id.coverImage, not by an ID named after the field.
   */
  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * rankText is filled from the view with ID R.id.price, and scoreText from R.id.scoreText.
   */
  @NonNull
  public final ShapeTextView rankText;

  @NonNull
  public final ShapeTextView scoreText;

  public ItemSelectedRankingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView rankIcon,
      @NonNull ImageView badgeIcon, @NonNull ShapeTextView rankText,
      @NonNull ShapeTextView scoreText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.rankIcon = rankIcon;
    this.badgeIcon = badgeIcon;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedRankingBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported.
    int id;
    // id is reassigned before every lookup, so at the throw it holds the ID that failed. If
    // frameLayout and coverImage exist but badgeIcon does not, the checks stop at the third and
    // the message names com.fenlator:id/badgeIcon.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView rankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.price;
      ShapeTextView rankText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      ShapeTextView scoreText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type surfaces
      // as ClassCastException and not as a missing-ID error.
      return new ItemSelectedRankingBinding((FrameLayout) rootView, frameLayout, rankIcon,
          badgeIcon, rankText, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
