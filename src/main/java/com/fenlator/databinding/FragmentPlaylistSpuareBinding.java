/*
 * Binds the playlist square layout, whose root is a LinearLayout holding a header, a TabLayout and
 * a ViewPager2. inflate creates the layout and passes its root to bind, which looks up the three
 * children by id in turn. If one cannot be found, bind throws a NullPointerException naming the
 * first such id. Otherwise the views are stored in final fields, and getRoot returns the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPlaylistSpuareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout rootView;

  public FragmentPlaylistSpuareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistSpuareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistSpuareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned view is the layout root, not the parent.
    // Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_playlist_spuare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistSpuareBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookup order is header_layout, tab_layout, viewPager. If both tab_layout and viewPager are
    // absent, only tab_layout is named in the exception.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException when bind is given a view of
      // another type.
      return new FragmentPlaylistSpuareBinding((LinearLayout) rootView, headerLayout, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
