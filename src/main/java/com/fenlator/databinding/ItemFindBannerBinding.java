/*
 * Binds a banner item whose FrameLayout root must contain a BannerViewPager and an IndicatorView.
 * bind checks that both exist and have those classes, then keeps only the root. Callers that need
 * the pager or indicator must locate them from getRoot themselves.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ItemFindBannerBinding implements ViewBinding {
  /**
   * This is the only view the binding holds; both required children are verified in bind but not
   * stored.
   */
  @NonNull
  public final FrameLayout rootView;

  public ItemFindBannerBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindBannerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558691, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindBannerBinding bind(@NonNull final View rootView) {
    // Every required child view must be present; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131361998;
      // Casting to the library's BannerViewPager means a view of another class at this ID fails
      // with ClassCastException rather than the missing-view error.
      final BannerViewPager banner = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362684;
      final IndicatorView indicator = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemFindBannerBinding((FrameLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
