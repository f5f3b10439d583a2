/*
 * Binds a banner list item whose root is a FrameLayout. bind confirms that a banner image and a
 * banner title exist, then wraps only the root. If either is missing, binding stops with an
 * exception naming it.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBannerListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemBannerListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root's layout parameters are not resolved, so the caller must set
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root without attaching it; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(2131558664, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first. If it is missing, id still holds the image's ID, and the title
    // is never looked up.
    missingId: {
      id = 2131362816;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362816);
      if (bannerImage != null) {
        id = 2131364095;
        TextView bannerTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364095);
        if (bannerTitle != null) {
          // The root must be a FrameLayout; the image and title found above are not kept in the
          // binding.
          return new ItemBannerListBinding((FrameLayout) rootView);
        }
      }
    }
    // The message names whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
