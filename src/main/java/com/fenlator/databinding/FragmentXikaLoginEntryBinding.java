/*
 * Binds the login entry layout, whose root is a LinearLayout, and exposes the root plus four item
 * views. bind finds the four views by ID in order and passes them to the constructor, so a
 * returned binding always has all five fields set. If one is absent, binding stops with an
 * exception naming the first one that is missing.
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

@SuppressWarnings("all")
public final class FragmentXikaLoginEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast and any view class at its ID is accepted; callers
   * must cast it themselves if they need a specific type.
   */
  @NonNull
  public final View itemLayout1;

  @NonNull
  public final View itemLayout2;

  @NonNull
  public final View itemLayout3;

  @NonNull
  public final View itemLayout4;

  public FragmentXikaLoginEntryBinding(@NonNull LinearLayout rootView,
      @NonNull View itemLayout1, @NonNull View itemLayout2, @NonNull View itemLayout3,
      @NonNull View itemLayout4) {
    this.rootView = rootView;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXikaLoginEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the layout file are not applied until
    // the caller adds the view with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXikaLoginEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; a non-null parent is
    // required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131558650, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXikaLoginEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check leaves the block early with id holding that lookup's ID. For example, if
    // the first two items are found but the third is not, id is the value set just before the
    // third lookup.
    missingId: {
      id = 2131364242;
      View itemLayout1 = ViewBindings.findChildViewById(rootView, 2131364242);
      if (itemLayout1 != null) {
        id = 2131364252;
        View itemLayout2 = ViewBindings.findChildViewById(rootView, 2131364252);
        if (itemLayout2 != null) {
          id = 2131364260;
          View itemLayout3 = ViewBindings.findChildViewById(rootView, 2131364260);
          if (itemLayout3 != null) {
            id = 2131364274;
            View itemLayout4 = ViewBindings.findChildViewById(rootView, 2131364274);
            if (itemLayout4 != null) {
              // Only the root is cast, and it must be a LinearLayout; the four items are stored
              // exactly as found.
              return new FragmentXikaLoginEntryBinding((LinearLayout) rootView, itemLayout1,
                  itemLayout2, itemLayout3, itemLayout4);
            }
          }
        }
      }
    }
    // Reports the first missing item through its resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
