package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only the root is stored. The four children are checked for presence only.
 */
public final class FindItemColumnBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  public FindItemColumnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FindItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558585, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in order, and the first absent ID is the one reported.
    missingId: {
      id = 2131362768;
      ImageView ivIcon = (ImageView) b_2.E(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131362780;
      ImageView ivNew = (ImageView) b_2.E(id, rootView);
      if (ivNew == null) {
        break missingId;
      }

      // The root is cast before the last two checks, so a root that is not a LinearLayout throws
      // ClassCastException even when tvDesc or tvTitle is also missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = 2131363895;
      TextView tvDesc = (TextView) b_2.E(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131363948;
      TextView tvTitle = (TextView) b_2.E(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new FindItemColumnBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
