package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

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

/**
 * Keeps only the root, yet bind still requires all nine child views to exist.
 */
public final class BottomNavBarBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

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
    // false keeps the layout root as the return value, and the parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBarBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // Checks run top to bottom and stop at the first null, so only that ID appears in the message.
    missingId: {
      id = 2131362117;
      PlayBarMini customPlayBar = (PlayBarMini) b_2.E(id, rootView);
      if (customPlayBar == null) {
        break missingId;
      }

      id = 2131362469;
      ImageButton myBtn = (ImageButton) b_2.E(id, rootView);
      if (myBtn == null) {
        break missingId;
      }

      id = 2131362501;
      ImageButton rankBtn = (ImageButton) b_2.E(id, rootView);
      if (rankBtn == null) {
        break missingId;
      }

      id = 2131363508;
      ImageButton storyBtn = (ImageButton) b_2.E(id, rootView);
      if (storyBtn == null) {
        break missingId;
      }

      id = 2131363771;
      ImageButton storeBtn = (ImageButton) b_2.E(id, rootView);
      if (storeBtn == null) {
        break missingId;
      }

      id = 2131364005;
      TextView txtMyBotTv = (TextView) b_2.E(id, rootView);
      if (txtMyBotTv == null) {
        break missingId;
      }

      id = 2131364010;
      TextView txtRankBotTv = (TextView) b_2.E(id, rootView);
      if (txtRankBotTv == null) {
        break missingId;
      }

      id = 2131364068;
      TextView txtStoreBotTv = (TextView) b_2.E(id, rootView);
      if (txtStoreBotTv == null) {
        break missingId;
      }

      id = 2131364090;
      TextView txtStoryBotTv = (TextView) b_2.E(id, rootView);
      if (txtStoryBotTv == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails only after every child
      // has passed.
      return new BottomNavBarBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
