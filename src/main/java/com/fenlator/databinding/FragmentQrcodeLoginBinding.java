/*
 * Binds the QR code login layout, a LinearLayout root holding an image and two text views. inflate
 * creates R.layout.fragment_qrcode_login and hands the root to bind. bind finds qrcode_image,
 * login_title_text and tips_text in that order. It either stores them in the final fields or
 * throws a NullPointerException naming the first id it cannot find.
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

import com.fenlator.R;

public final class FragmentQrcodeLoginBinding implements ViewBinding {
  @NonNull
  public final ImageView qrcodeImage;

  /**
   * Filled from the view with id login_title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with id tips_text.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout rootView;

  public FragmentQrcodeLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcodeImage,
      @NonNull TextView titleText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.qrcodeImage = qrcodeImage;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the inflater returns its own root. The optional attach
    // follows, then bind.
    View root = inflater.inflate(R.layout.fragment_qrcode_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeLoginBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.qrcode_image;
      ImageView qrcodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.login_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // All three lookups succeeded when this line runs. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentQrcodeLoginBinding((LinearLayout) rootView, qrcodeImage, titleText,
          tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
