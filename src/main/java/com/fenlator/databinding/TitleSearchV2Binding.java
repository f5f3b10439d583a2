/*
 * Inflates title_search_v2 and binds its LinearLayoutCompat root after checking for three views:
 * an ImageView at an integer-literal ID, an MVPager2 at search_scroller and a TextView at
 * tv_search. In bind, the root is cast partway through the checks, after the second lookup and
 * before the third, and that cast value is what the binding stores. The views that were checked
 * are not kept.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bl.lib.viewpager2.MVPager2;
import com.fenlator.R;

public final class TitleSearchV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public TitleSearchV2Binding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only; attachment is done below when the flag is true.
    View root = inflater.inflate(R.layout.title_search_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSearchV2Binding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The integer literal is looked up like an R.id field; if it is missing, getResourceName
      // below names it, or throws Resources.NotFoundException when no resource has this value.
      id = 2131362840;
      ImageView searchRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchRight == null) {
        break missingId;
      }

      id = R.id.search_scroller;
      MVPager2 searchScroller = (MVPager2) ViewBindings.findChildViewById(rootView, id);
      if (searchScroller == null) {
        break missingId;
      }

      // Because the cast comes before the tv_search check, a root of the wrong type that also
      // lacks tv_search fails with ClassCastException here, and the missing ID is never reported.
      LinearLayoutCompat searchV2 = (LinearLayoutCompat) rootView;

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Uses the root cast made earlier rather than casting rootView again.
      return new TitleSearchV2Binding(searchV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
