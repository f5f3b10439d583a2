/*
 * Binds an inflated layout whose root is a ShapeLinearLayout to eight required children: two
 * ImageViews, a nested ShapeLinearLayout, a ChipGroup, a HorizontalScrollView, a RecyclerView and
 * two TextViews. inflate creates the view and hands its root to bind. bind finds each child by ID
 * in ascending order and builds the binding only when all eight are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentCurrentPlaylistBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ShapeLinearLayout playlistLayout;

  @NonNull
  public final ChipGroup filterGroup;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are filled by argument position. The two ImageViews and the two TextViews share types,
   * so swapping either pair in a call still compiles but wires the wrong views.
   */
  public FragmentCurrentPlaylistBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView clearIcon,
      @NonNull ShapeLinearLayout playlistLayout, @NonNull ChipGroup filterGroup,
      @NonNull HorizontalScrollView filterScroll, @NonNull RecyclerView playlistList,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.clearIcon = clearIcon;
    this.playlistLayout = playlistLayout;
    this.filterGroup = filterGroup;
    this.filterScroll = filterScroll;
    this.playlistList = playlistList;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent while
    // still returning the root for bind. addView follows only when asked, and a null parent there
    // throws.
    View root = inflater.inflate(2131558604, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // id keeps the value of the lookup under way, so a break leaves the failing ID for the
      // message after the block.
      id = 2131362043;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362777;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131362916;
      // The cast names the ShapeLinearLayout class, so a plain LinearLayout with this ID would
      // throw ClassCastException instead of reaching the null check.
      ShapeLinearLayout playlistLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = 2131363369;
      ChipGroup filterGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = 2131363370;
      HorizontalScrollView filterScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      // This ID is also looked up as a RecyclerView in the chapter binding; each binding searches
      // only under its own root.
      id = 2131363407;
      RecyclerView playlistList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (playlistList == null) {
        break missingId;
      }

      id = 2131363905;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363948;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout. The cast fails for any other class even when all
      // eight children exist.
      return new FragmentCurrentPlaylistBinding((ShapeLinearLayout) rootView, closeIcon, clearIcon,
          playlistLayout, filterGroup, filterScroll, playlistList, countText, titleText);
    }
    // The failure message is built from the resource name, so a missing view is reported by its
    // entry name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
