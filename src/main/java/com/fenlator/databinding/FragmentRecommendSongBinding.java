/*
 * Binds the recommended songs layout: a LinearLayout root with a header, a RecyclerView and a
 * header title. inflate creates R.layout.fragment_recommend_song and hands the root to bind. bind
 * finds header_layout, recycler_view and header_title_text in that order, then stores them in
 * final fields. The first id it cannot find is named in a NullPointerException.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public final class FragmentRecommendSongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Found by the id recycler_view.
   */
  @NonNull
  public final RecyclerView songList;

  /**
   * Found by the id header_title_text. bind searches every descendant of the root, so the view's
   * depth in the tree does not matter.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rootView;

  public FragmentRecommendSongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView songList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.songList = songList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root. A non-null parent only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.fragment_recommend_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendSongBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView songList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentRecommendSongBinding((LinearLayout) rootView, headerLayout, songList,
          titleText);
    }
    // id still holds the value from the failed step, because each step assigns it before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
