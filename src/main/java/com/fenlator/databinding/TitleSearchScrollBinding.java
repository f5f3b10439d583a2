/*
 * Inflates title_search_scroll and binds its FrameLayout root after checking three descendants: an
 * ImageView, an MVPager2 from the bl viewpager2 library, and a TextView at tv_search. The first
 * lookup uses an integer literal and the other two use R.id fields. All three go through the same
 * labeled-block check, and the binding keeps only the root.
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

import com.bl.lib.viewpager2.MVPager2;
import com.fenlator.R;

public final class TitleSearchScrollBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public TitleSearchScrollBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearchScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSearchScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent adds the view afterward and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.title_search_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSearchScrollBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Looked up like an R.id field; if it is absent, the name lookup below reports it, or throws
      // Resources.NotFoundException when no resource has this value.
      id = 2131362839;
      ImageView searchRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchRight == null) {
        break missingId;
      }

      id = R.id.search_scroller;
      // The layout must use MVPager2 or a subclass of it at search_scroller, or this cast throws
      // ClassCastException.
      MVPager2 searchScroller = (MVPager2) ViewBindings.findChildViewById(rootView, id);
      if (searchScroller == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Nothing found above is stored; a root that is not a FrameLayout fails this cast.
      return new TitleSearchScrollBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
