/*
 * Binds the coin-purchase popup layout. Either inflate overload builds the view tree from
 * R.layout.play_drama_use_coin_popup and hands its root to bind. bind looks up twenty-six children
 * by id in a fixed order and keeps twenty-one of them in public fields alongside the root; the
 * other five are only checked for presence. The first absent view stops binding with a
 * NullPointerException naming its resource, so callers get either a fully populated binding or an
 * exception.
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

import com.coorchice.library.SuperTextView;
import com.fenlator.R;
import com.fenlator.widget.image.RoundedImageView;

/**
 * Holds direct references to the popup's views, so callers can set text, images and listeners
 * without their own lookups. Every field is final and assigned once in the constructor.
 */
public final class PlayDramaUseCoinPopupBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot. bind fills it by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageRight;

  /**
   * RoundedImageView is the app's own widget class, so the layout must declare that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final LinearLayout balanceRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  /**
   * The same cast rule applies here: the view with this id must be a SuperTextView from the
   * coorchice library.
   */
  @NonNull
  public final SuperTextView buyButton;

  /**
   * Declared as plain View, so bind accepts whatever view carries this id without a cast.
   */
  @NonNull
  public final View divider;

  public PlayDramaUseCoinPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageLeft,
      @NonNull ImageView imageCenter, @NonNull ImageView imageRight,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView closeImage,
      @NonNull ImageView arrowImage, @NonNull LinearLayout priceRow,
      @NonNull LinearLayout balanceRow, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView balanceText,
      @NonNull TextView coinCountText, @NonNull TextView discountText, @NonNull TextView tipText,
      @NonNull TextView noteText, @NonNull TextView confirmText, @NonNull TextView cancelText,
      @NonNull TextView hintText, @NonNull SuperTextView buyButton, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.arrowImage = arrowImage;
    this.priceRow = priceRow;
    this.balanceRow = balanceRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.balanceText = balanceText;
    this.coinCountText = coinCountText;
    this.discountText = discountText;
    this.tipText = tipText;
    this.noteText = noteText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.hintText = hintText;
    this.buyButton = buyButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayDramaUseCoinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayDramaUseCoinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards, so bind always receives the popup's own
    // root rather than the parent. attachToParent true requires a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.play_drama_use_coin_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayDramaUseCoinPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block with id left at the value that failed. After the block,
    // id therefore names the missing view.
    missingId: {
      // Lookups stop at the first absent view. With several missing, only the earliest one in this
      // sequence is reported.
      id = 2131361968;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362136;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131362137;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after the first three children were found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = 2131362650;
      // A view that exists under this id but has a different class fails the cast with
      // ClassCastException instead of breaking out to the missing-view message.
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131362799;
      ImageView imageCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = 2131362804;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131362811;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362817;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362834;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362844;
      LinearLayout priceRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = 2131362847;
      LinearLayout balanceRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceRow == null) {
        break missingId;
      }

      id = 2131363037;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131363958;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363959;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363960;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363864;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364020;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131364044;
      TextView coinCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = 2131364048;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131364052;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131364053;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364071;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131363948;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131364105;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364106;
      SuperTextView buyButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = 2131364177;
      // With no cast here, any view class carrying this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most are TextView or
      // ImageView, so swapping two of the same type would compile and silently wire the wrong view
      // to a field.
      return new PlayDramaUseCoinPopupBinding(constraintLayout, constraintLayout, imageLeft,
          imageCenter, imageRight, avatarImage, closeImage, arrowImage, priceRow, balanceRow,
          titleText, subtitleText, priceText, balanceText, coinCountText, discountText, tipText,
          noteText, confirmText, cancelText, hintText, buyButton, divider);
    }
    // The id left by the break becomes its resource name. getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null binding, so no partially filled
    // binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
