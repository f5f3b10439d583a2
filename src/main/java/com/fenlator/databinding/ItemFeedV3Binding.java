/*
 * Binds the views of a feed item whose root is a FrameLayout: ImageViews, LinearLayouts, a
 * HorizontalScrollView, a SeekBar, many TextViews and a plain divider View. inflate produces the
 * root and forwards it to bind. bind resolves each required child by ID in a fixed order, throws
 * naming the first absent one, and builds the immutable binding only after all are found. Some
 * children are required but not exposed as fields, so they constrain the layout without being
 * reachable through the binding.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields expose only part of the checked children; the layout's root is reachable both through
 * rootLayout and through getRoot.
 */
public final class ItemFeedV3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  /**
   * Typed as HorizontalScrollView, so bind fails with ClassCastException if the layout places a
   * vertical ScrollView or any other unrelated class at this ID.
   */
  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView lyricText;

  @NonNull
  public final TextView lyricSecondText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView shareCountText;

  /**
   * The eight tag fields are independent TextViews, each resolved by its own ID in bind; there is
   * no array, so code that fills them in sequence must name each field.
   */
  @NonNull
  public final TextView tagOneText;

  @NonNull
  public final TextView tagTwoText;

  @NonNull
  public final TextView tagThreeText;

  @NonNull
  public final TextView tagFourText;

  @NonNull
  public final TextView tagFiveText;

  @NonNull
  public final TextView tagSixText;

  @NonNull
  public final TextView tagSevenText;

  @NonNull
  public final TextView tagEightText;

  /**
   * Declared as plain View, so bind accepts any widget class at its ID without a cast; callers
   * needing a specific type must cast it themselves.
   */
  @NonNull
  public final View divider;

  /**
   * Thirty-five positional parameters, many of the same type, are stored without checks. The
   * parameter order matches the field declarations, and a swapped pair of TextView arguments would
   * compile and bind the wrong text.
   */
  public ItemFeedV3Binding(@NonNull final FrameLayout rootLayout, @NonNull final ImageView iconOne,
      @NonNull final ImageView iconTwo, @NonNull final ImageView iconThree,
      @NonNull final ImageView iconFour, @NonNull final ImageView iconFive,
      @NonNull final HorizontalScrollView tabScroll, @NonNull final ImageView actionIcon,
      @NonNull final ImageView closeIcon, @NonNull final LinearLayout layoutOne,
      @NonNull final LinearLayout layoutTwo, @NonNull final LinearLayout layoutThree,
      @NonNull final LinearLayout layoutFour, @NonNull final LinearLayout layoutFive,
      @NonNull final SeekBar seekBar, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView artistText,
      @NonNull final TextView albumText, @NonNull final TextView durationText,
      @NonNull final TextView positionText, @NonNull final TextView lyricText,
      @NonNull final TextView lyricSecondText, @NonNull final TextView commentCountText,
      @NonNull final TextView likeCountText, @NonNull final TextView shareCountText,
      @NonNull final TextView tagOneText, @NonNull final TextView tagTwoText,
      @NonNull final TextView tagThreeText, @NonNull final TextView tagFourText,
      @NonNull final TextView tagFiveText, @NonNull final TextView tagSixText,
      @NonNull final TextView tagSevenText, @NonNull final TextView tagEightText,
      @NonNull final View divider) {
    this.rootLayout = rootLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.tabScroll = tabScroll;
    this.actionIcon = actionIcon;
    this.closeIcon = closeIcon;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.artistText = artistText;
    this.albumText = albumText;
    this.durationText = durationText;
    this.positionText = positionText;
    this.lyricText = lyricText;
    this.lyricSecondText = lyricSecondText;
    this.commentCountText = commentCountText;
    this.likeCountText = likeCountText;
    this.shareCountText = shareCountText;
    this.tagOneText = tagOneText;
    this.tagTwoText = tagTwoText;
    this.tagThreeText = tagThreeText;
    this.tagFourText = tagFourText;
    this.tagFiveText = tagFiveText;
    this.tagSixText = tagSixText;
    this.tagSevenText = tagSevenText;
    this.tagEightText = tagEightText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout stored at construction, the same object bind received.
    return rootLayout;
  }

  @NonNull
  public static ItemFeedV3Binding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root gets no container layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedV3Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing parent with false lets the
    // inflater create matching layout parameters without adding the view.
    final View root = inflater.inflate(2131558688, parent, false);
    // parent is dereferenced only on this path, so a null parent is accepted when attachToParent
    // is false and throws when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any bind failure also surfaces from inflate, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent ID wins. For example, if both the first icon
   * and the divider were missing, only the icon's ID appears in the message.
   */
  @NonNull
  public static ItemFeedV3Binding bind(@NonNull final View rootView) {
    // Every required child view must be present; the first missing ID is reported.
    int id;
    // Every failed check breaks out of this block. Control cannot fall off its end because the
    // block ends in a return, so the statements after it run only on failure.
    missingId: {
      // id must be set before each lookup because the error message after the block is built from
      // its current value.
      id = 2131362076;
      final ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362079;
      final ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362080;
      final ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362081;
      final ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362082;
      final ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131362648;
      final HorizontalScrollView tabScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = 2131362802;
      final ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131362811;
      final ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362858;
      final LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362861;
      // Required but not exposed: this ConstraintLayout, the FrameLayout after it, the extra
      // LinearLayout and the four extra TextViews must exist for bind to succeed, yet none of them
      // reach the constructor.
      final ConstraintLayout iconScrollViewOneIconContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconScrollViewOneIconContent == null) {
        break missingId;
      }

      id = 2131362863;
      final FrameLayout iconScrollViewTwoTextImg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconScrollViewTwoTextImg == null) {
        break missingId;
      }

      id = 2131362864;
      final LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131362865;
      final LinearLayout layoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131362866;
      final LinearLayout layoutFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131362868;
      final LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = 2131362869;
      final LinearLayout layoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = 2131363478;
      final SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131363969;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363975;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363985;
      final TextView extraTextOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextOne == null) {
        break missingId;
      }

      id = 2131363987;
      final TextView artistText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = 2131363991;
      final TextView albumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = 2131363992;
      final TextView extraTextTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextTwo == null) {
        break missingId;
      }

      id = 2131363993;
      final TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131363994;
      final TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = 2131363995;
      final TextView lyricText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lyricText == null) {
        break missingId;
      }

      id = 2131363996;
      final TextView extraTextThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextThree == null) {
        break missingId;
      }

      id = 2131363997;
      final TextView lyricSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lyricSecondText == null) {
        break missingId;
      }

      id = 2131363998;
      final TextView extraTextFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextFour == null) {
        break missingId;
      }

      id = 2131363999;
      final TextView commentCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = 2131364028;
      final TextView likeCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = 2131364037;
      final TextView shareCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = 2131364039;
      final TextView tagOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagOneText == null) {
        break missingId;
      }

      id = 2131364041;
      final TextView tagTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTwoText == null) {
        break missingId;
      }

      id = 2131364054;
      final TextView tagThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagThreeText == null) {
        break missingId;
      }

      id = 2131364078;
      final TextView tagFourText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagFourText == null) {
        break missingId;
      }

      id = 2131364086;
      final TextView tagFiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagFiveText == null) {
        break missingId;
      }

      id = 2131364095;
      final TextView tagSixText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagSixText == null) {
        break missingId;
      }

      id = 2131364099;
      final TextView tagSevenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagSevenText == null) {
        break missingId;
      }

      id = 2131364101;
      final TextView tagEightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagEightText == null) {
        break missingId;
      }

      id = 2131364182;
      // findChildViewById already returns View, so no cast is applied here and the only
      // requirement is that some view carries this ID.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The FrameLayout cast of the root comes last, so a
      // root of another class passes every child check and then throws ClassCastException.
      return new ItemFeedV3Binding((FrameLayout) rootView, iconOne, iconTwo, iconThree, iconFour,
          iconFive, tabScroll, actionIcon, closeIcon, layoutOne, layoutTwo, layoutThree, layoutFour,
          layoutFive, seekBar, titleText, subtitleText, artistText, albumText, durationText,
          positionText, lyricText, lyricSecondText, commentCountText, likeCountText, shareCountText,
          tagOneText, tagTwoText, tagThreeText, tagFourText, tagFiveText, tagSixText, tagSevenText,
          tagEightText, divider);
    }
    // Resolves the failed integer ID to its package:type/entry resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers cannot tell it apart from
    // other null failures by type alone; the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
