/*
 * Holds typed references to the views of the playlist detail layout, so callers can reach them
 * without repeated lookups. The inflate overloads create R.layout.fragment_playlist_detail and
 * hand its root to bind. bind searches the tree for each required id in a fixed order. It either
 * builds the binding from the found views or throws with the name of the first id it could not
 * find. The fields never change after construction, and getRoot returns the RelativeLayout the
 * views were found under.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.widget.PlayBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentPlaylistDetailBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id view_divider_line and kept as a plain View, so bind applies no
   * cast to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view whose id is subscribe_count_text, not an id matching this field's name.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The layout root. bind casts the given view to RelativeLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Stores the views as given, with no checks. Only bind guarantees that each one was found, so a
   * direct caller must uphold the non-null annotations itself.
   */
  public FragmentPlaylistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView coverImage,
      @NonNull ImageView backgroundImage, @NonNull ShapeLinearLayout shapeLayout,
      @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.flexboxLayout = flexboxLayout;
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.shapeLayout = shapeLayout;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the call returns the layout's own root rather than the
    // parent, which bind needs. The parent, when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_playlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step stores the id before its lookup, so the exception names only the first missing
    // view in lookup order. For example, if app_bar is found but coordinator is not, id holds
    // R.id.coordinator and the later ids are never searched.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The cast throws only if a view with this id has a different type.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      ShapeLinearLayout shapeLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.playbar;
      PlayBar playbar = (PlayBar) ViewBindings.findChildViewById(rootView, id);
      if (playbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subscribe_count_text;
      TextView subscribeCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeCountText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new FragmentPlaylistDetailBinding((RelativeLayout) rootView, (AppBarLayout) appBar,
          (CoordinatorLayout) coordinator, (FlexboxLayout) flexboxLayout, (ImageView) coverImage,
          (ImageView) backgroundImage, (ShapeLinearLayout) shapeLayout,
          (RecyclerView) recyclerView, viewDividerLine, (Toolbar) toolbar, (TextView) titleText,
          (TextView) subtitleText, (TextView) subscribeCountText, (TextView) nameText,
          (TextView) timeText);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry, so
    // the message identifies the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
