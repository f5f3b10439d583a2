/*
 * Wraps an inflated menu-row layout rooted at a LinearLayout and keeps direct references to an
 * ImageView, an inner LinearLayout and two TextViews. inflate turns the layout resource into views
 * and passes the root to bind. bind looks up the four children by ID in order and hands all of
 * them to the constructor. If any is absent, bind throws a NullPointerException naming the first
 * missing ID, so a binding returned by bind has every field set.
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

public final class DialogSongMoreMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView actionText;

  /**
   * Assigns the five views as passed; nothing here checks for null or that the children belong to
   * rootView.
   */
  public DialogSongMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout container, @NonNull TextView labelText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.labelText = labelText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongMoreMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the return and leaves id naming the lookup that failed.
    missingId: {
      id = 2131362757;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363045;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363836;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363948;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new DialogSongMoreMenuBinding((LinearLayout) rootView, imageView, container,
          labelText, actionText);
    }
    // Resolves the failed ID to its resource name for the message; an ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
