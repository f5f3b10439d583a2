/*
 * Holds the views of a larger item layout: a LinearLayout root containing a FlexboxLayout, a
 * RoundedImageView cover, another image and five text views. Both inflate overloads delegate to
 * bind. bind verifies ten children in sequence and fails fast on the first missing one, so a
 * returned holder always has every field set.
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

import com.fenlator.widget.image.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemDramaBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Flexbox container; this class only locates it and adds no children.
   */
  public final FlexboxLayout flexboxLayout;

  public final RoundedImageView coverImage;

  public final ImageView imageView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public ItemDramaBinding(LinearLayout rootView, FlexboxLayout flexboxLayout,
      RoundedImageView coverImage, ImageView imageView,
      TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.coverImage = coverImage;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDramaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDramaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so the root passed to bind is always the
    // layout's own top view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558683, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDramaBinding bind(View rootView) {
    int id;
    // Every lookup first writes its ID into id, so breaking out leaves the failing ID there for
    // the message below. Any reordering of the lookups must keep that pairing.
    missingId: {
      id = 2131362486;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = 2131362811;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362828;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // llDramaAuthor and llLatestChapter must exist but are not passed to the constructor. A
      // layout without them is rejected even though the holder never exposes them.
      id = 2131362937;
      LinearLayout llDramaAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llDramaAuthor == null) {
        break missingId;
      }

      id = 2131362938;
      LinearLayout llLatestChapter = ViewBindings.findChildViewById(rootView, id);
      if (llLatestChapter == null) {
        break missingId;
      }

      id = 2131363965;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364016;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364043;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131364047;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131364095;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ItemDramaBinding((LinearLayout) rootView, flexboxLayout, coverImage, imageView,
          firstText, secondText, thirdText, fourthText, fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
