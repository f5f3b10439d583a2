/*
 * Binds the fragment_novel layout but keeps only its root LinearLayout. Before constructing, bind
 * checks that twelve ids all resolve under the root, in the listed order. They range from a banner
 * and label texts to a list and a ViewPager2 inside a container. The first missing id is thrown as
 * a NullPointerException that names it. inflate funnels into the same bind, so both paths enforce
 * the same checks.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.fenlator.widget.view.ViewPager2Container;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class FragmentNovelBinding implements ViewBinding {
  /**
   * This is the only view reference held, so every child has to be reached through it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes just the root and checks no children, so direct construction bypasses the id checks that
   * bind performs.
   */
  public FragmentNovelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.slider_line1;
      // Banner is a third-party view type. If slider_line1 resolves to a different class, bind
      // fails here with ClassCastException rather than the missing-id message.
      Banner sliderLine1 = ViewBindings.findChildViewById(rootView, R.id.slider_line1);
      if (sliderLine1 == null) {
        break missingId;
      }

      id = R.id.bt_joinSlider;
      ShapeTextView btJoinSlider = ViewBindings.findChildViewById(rootView, R.id.bt_joinSlider);
      if (btJoinSlider == null) {
        break missingId;
      }

      id = R.id.tv_fans_label;
      TextView tvFansLabel = ViewBindings.findChildViewById(rootView, R.id.tv_fans_label);
      if (tvFansLabel == null) {
        break missingId;
      }

      id = R.id.tv_follow_label;
      TextView tvFollowLabel = ViewBindings.findChildViewById(rootView, R.id.tv_follow_label);
      if (tvFollowLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, R.id.tv_name_label);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_works_label;
      TextView tvWorksLabel = ViewBindings.findChildViewById(rootView, R.id.tv_works_label);
      if (tvWorksLabel == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, R.id.layout_label);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.big_list;
      RecyclerView bigList = ViewBindings.findChildViewById(rootView, R.id.big_list);
      if (bigList == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, R.id.tv_coin);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_novelTab;
      TextView tvNovelTab = ViewBindings.findChildViewById(rootView, R.id.tv_novelTab);
      if (tvNovelTab == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      ViewPager2Container viewPagerContainer = ViewBindings.findChildViewById(rootView, R.id.view_pager_container);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.vp_novel;
      // vp_novel is the last required id. A layout lacking it still fails, even though every
      // earlier view was found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.vp_novel);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means every id resolved. Only the cast root is passed on.
      return new FragmentNovelBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
