/*
 * Binds one inflated layout, rooted at a FrameLayout, to typed final fields such as a ViewPager2,
 * a SeekBar, an ImageView and many TextViews. Callers either call inflate, which inflates the
 * layout resource and hands the root to bind, or call bind directly on a root they already hold.
 * bind looks up every required child by resource ID in a fixed order and passes all of them to the
 * constructor. The first child not found stops the lookups and raises a NullPointerException
 * naming that ID. Once built, the object only hands out the same view instances and holds no other
 * state.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentComicPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView previousText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The arguments are assigned to fields by position, and many share the TextView type. Swapping
   * two of them in a call still compiles but points each field at the wrong view. bind passes them
   * in field order.
   */
  public FragmentComicPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout controlsLayout, @NonNull LinearLayout bottomLayout,
      @NonNull TextView brightnessText, @NonNull TextView currentTimeText,
      @NonNull TextView durationText, @NonNull TextView hintText, @NonNull TextView nextText,
      @NonNull TextView previousText, @NonNull TextView totalTimeText,
      @NonNull TextView volumeText, @NonNull TextView qualityText, @NonNull TextView speedText,
      @NonNull TextView subtitleText, @NonNull SeekBar progressBar, @NonNull View dividerView,
      @NonNull LinearLayout topLayout, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView captionText,
      @NonNull TextView detailText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.bottomLayout = bottomLayout;
    this.brightnessText = brightnessText;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.hintText = hintText;
    this.nextText = nextText;
    this.previousText = previousText;
    this.totalTimeText = totalTimeText;
    this.volumeText = volumeText;
    this.qualityText = qualityText;
    this.speedText = speedText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.dividerView = dividerView;
    this.topLayout = topLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.pager = pager;
  }

  /** The page slider under its short name (lifted above the controls bar with the preview card). */
  @NonNull
  public SeekBar getO() {
    // Returns the same instance as the public progressBar field, so a change made through either
    // reference shows in the other.
    return progressBar;
  }

  /** The page preview card under its short name. */
  @NonNull
  public LinearLayout getQ() {
    // Same instance as topLayout; no copy or lookup happens here.
    return topLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the exact view passed to bind, cast to FrameLayout, not any parent it was later
    // added to.
    return rootView;
  }

  @NonNull
  public static FragmentComicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached even when attachment is wanted. The parent is used only to turn the
    // root's layout_ attributes into LayoutParams, and the call returns the inflated root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(2131558601, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicPlayerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // The return sits inside the labeled block and the throw after it, so leaving the block can
    // only mean a failed check.
    missingId: {
      // id is written before each lookup and never after it, so at a break it still holds the ID
      // that failed. For example, if the first two views are found but 2131362037 is not, the
      // message names that resource.
      id = 2131361991;
      // findChildViewById searches the views below rootView, not rootView itself. A view of
      // another class with this ID makes the cast throw ClassCastException before the null check
      // runs.
      LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = 2131362017;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362037;
      TextView brightnessText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = 2131362038;
      TextView currentTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = 2131362039;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131362040;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362041;
      TextView nextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = 2131362044;
      TextView previousText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previousText == null) {
        break missingId;
      }

      id = 2131362045;
      TextView totalTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = 2131362055;
      TextView volumeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = 2131362057;
      TextView qualityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = 2131362061;
      TextView speedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = 2131362071;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362125;
      SeekBar progressBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362451;
      // No cast is needed here because the field is declared as plain View, so any view class with
      // this ID is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363511;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131363512;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363513;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363653;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363839;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363907;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131364171;
      // This is the last lookup. Every view before it must be present too; the order only decides
      // which missing ID is reported first.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast assumes bind got the root of this layout. A root of another class throws
      // ClassCastException even when all children are found.
      return new FragmentComicPlayerBinding((FrameLayout) rootView, controlsLayout, bottomLayout,
          brightnessText, currentTimeText, durationText, hintText, nextText, previousText,
          totalTimeText, volumeText, qualityText, speedText, subtitleText, progressBar,
          dividerView, topLayout, coverImage, titleText, labelText, captionText, detailText,
          pager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
