/*
 * Wraps one inflated row layout, a LinearLayout root holding two images and two text views, and
 * exposes those views as final fields. The inflate overloads inflate the layout, optionally attach
 * it, then pass the root to bind. bind looks up each child by ID and either builds the holder or
 * throws, so any instance it returns has every field non-null.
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

public final class ItemDiscoverPlaylistBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView firstText;

  public final TextView secondText;

  public ItemDiscoverPlaylistBinding(LinearLayout rootView, ImageView firstImage,
      ImageView secondImage, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDiscoverPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscoverPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so layout parameters still come from parent, and is then
    // attached by hand. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558680, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscoverPlaylistBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the first ID that was not
    // found, which the exception below reports.
    missingId: {
      id = 2131362757;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362785;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363898;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363904;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemDiscoverPlaylistBinding((LinearLayout) rootView, firstImage, secondImage,
          firstText, secondText);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
