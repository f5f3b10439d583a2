/*
 * Binds the item_song_more_menu layout, whose root is a single TextView with no children, so bind
 * only checks for null and casts. inflate creates the view and passes it to bind.
 */
package com.fenlator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlator.R;

public final class ItemSongMoreMenuBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  public ItemSongMoreMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_song_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongMoreMenuBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView; a root that is not a
    // TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSongMoreMenuBinding((TextView) rootView);
  }
}
