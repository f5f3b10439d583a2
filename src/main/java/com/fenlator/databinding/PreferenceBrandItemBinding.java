/*
 * Inflates the preference_brand_item layout and wraps its root card in a binding object, after
 * checking that the platform's summary, title and widget_frame IDs from android.R.id exist below
 * that root. Both inflate overloads end in bind, which runs the checks and then casts the root to
 * MaterialCardView. The children it finds are not stored, so rootView is the only view this
 * binding holds.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;
import com.google.android.material.card.MaterialCardView;

public final class PreferenceBrandItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public PreferenceBrandItemBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new view gets its layout params; it is attached by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceBrandItemBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the ID that was not found for the code after the block.
    missingId: {
      id = android.R.id.summary;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // these IDs may sit at any depth under the card.
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      FrameLayout widgetFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException rather than
      // the missing-view exception.
      return new PreferenceBrandItemBinding((MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
