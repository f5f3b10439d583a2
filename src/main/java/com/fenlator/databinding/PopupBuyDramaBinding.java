/*
 * Binds the buy popup layout with a LinearLayout root, which is the only view the binding stores.
 * bind confirms that a Button, a TabLayout and a ViewPager2 exist under their ids before
 * returning. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class PopupBuyDramaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupBuyDramaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBuyDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBuyDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_buy_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBuyDramaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order Button, TabLayout, ViewPager2. A child of another class under the
      // expected id fails its cast instead of breaking out.
      id = 2131363666;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = 2131363697;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131364171;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupBuyDramaBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
