/*
 * View binding for the buy layout, whose root is a FrameLayout. inflate builds the tree and passes
 * its root to bind, which looks up nine required child views one after another. bind returns a
 * binding only when all nine are present. The binding stores nothing but the root, and the
 * looked-up children are only checked for presence.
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

import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.wangchenyan.common.widget.TitleLayout;

public final class ActivityBuyBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityBuyBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityBuyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBuyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind gets the layout root itself. When attachToParent is true, the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBuyBinding bind(View rootView) {
    // Each required child view is checked in turn; id holds the one being checked.
    int id = 2131362800;
    // The nesting stops at the first child that is absent, leaving id at that child's value. For
    // example, if the first two children are found but the third is not, id holds 2131362848 when
    // the chain ends.
    if ((RoundedImageView) ViewBindings.findChildViewById(rootView, 2131362800) != null) {
      id = 2131362771;
      if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362771) != null) {
        id = 2131362848;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362848) != null) {
          id = 2131362990;
          if ((MagicIndicator) ViewBindings.findChildViewById(rootView, 2131362990) != null) {
            id = 2131363785;
            if ((TitleLayout) ViewBindings.findChildViewById(rootView, 2131363785) != null) {
              id = 2131364031;
              if ((TextView) ViewBindings.findChildViewById(rootView, 2131364031) != null) {
                id = 2131364072;
                if ((TextView) ViewBindings.findChildViewById(rootView, 2131364072) != null) {
                  id = 2131364104;
                  if ((TextView) ViewBindings.findChildViewById(rootView, 2131364104) != null) {
                    id = 2131364181;
                    if ((ViewPager2) ViewBindings.findChildViewById(rootView, 2131364181) != null) {
                      return new ActivityBuyBinding((FrameLayout) rootView);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached whenever any child is missing. getResourceName turns id into a resource name for the
    // message, and a NullPointerException is thrown instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
