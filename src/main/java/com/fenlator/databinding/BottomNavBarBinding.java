/*
 * Wraps the view tree inflated from R.layout.bottom_nav_bar, whose root is a LinearLayout. The
 * inflate overloads hand that root to bind, which checks nine required IDs in order and throws on
 * the first absent one. None of the nine children is kept, so callers reach the buttons and labels
 * only through the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;
import com.fenlator.widget.PlayBarMini;

public final class BottomNavBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the root as given; children are checked only in bind.
   */
  public BottomNavBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which is what bind expects; a
    // given parent only lends layout parameters.
    View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBarBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // A break from this block jumps to the throw with id left at the ID that failed.
    missingId: {
      id = 2131362117;
      // Each cast also checks the class: a view of another type under this ID raises
      // ClassCastException rather than the missing-view message.
      PlayBarMini customPlayBar = (PlayBarMini) ViewBindings.findChildViewById(rootView, id);
      if (customPlayBar == null) {
        break missingId;
      }

      id = 2131362469;
      ImageButton myBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (myBtn == null) {
        break missingId;
      }

      id = 2131362501;
      ImageButton rankBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rankBtn == null) {
        break missingId;
      }

      id = 2131363508;
      ImageButton storyBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (storyBtn == null) {
        break missingId;
      }

      id = 2131363771;
      ImageButton storeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (storeBtn == null) {
        break missingId;
      }

      id = 2131364005;
      TextView txtMyBotTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMyBotTv == null) {
        break missingId;
      }

      id = 2131364010;
      TextView txtRankBotTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRankBotTv == null) {
        break missingId;
      }

      id = 2131364068;
      TextView txtStoreBotTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStoreBotTv == null) {
        break missingId;
      }

      id = 2131364090;
      TextView txtStoryBotTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStoryBotTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to LinearLayout here.
      return new BottomNavBarBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
