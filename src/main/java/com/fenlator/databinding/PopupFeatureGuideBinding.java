/*
 * Provides a view binding for a layout whose root is a LinearLayout, exposing only that root. bind
 * checks, in a fixed order, that three ImageViews and three TextViews exist below the root,
 * referring to them through R.id constants. It discards the views it finds and throws on the first
 * missing one, using its resource name. inflate builds the tree unattached, adds it to the parent
 * when asked, and then validates it through bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;

public final class PopupFeatureGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLinearLayout;

  public PopupFeatureGuideBinding(@NonNull LinearLayout rootLinearLayout) {
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLinearLayout;
  }

  @NonNull
  public static PopupFeatureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeatureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.popup_feature_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeatureGuideBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw after the block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.image_feature_guide_indicator1;
      // Each local is only tested for null and then dropped, since the constructor receives
      // nothing but the root.
      ImageView imageFeatureGuideIndicator1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_feature_guide_indicator1);
      if (imageFeatureGuideIndicator1 == null) {
        break missingId;
      }

      id = R.id.image_feature_guide_indicator2;
      ImageView imageFeatureGuideIndicator2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_feature_guide_indicator2);
      if (imageFeatureGuideIndicator2 == null) {
        break missingId;
      }

      id = R.id.image_feature_guide_indicator3;
      ImageView imageFeatureGuideIndicator3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_feature_guide_indicator3);
      if (imageFeatureGuideIndicator3 == null) {
        break missingId;
      }

      // If this lookup returns null after the three indicator lookups have passed, id is left as
      // R.id.text_guide_close and the message names that resource.
      id = R.id.text_guide_close;
      TextView textGuideClose = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_guide_close);
      if (textGuideClose == null) {
        break missingId;
      }

      id = R.id.text_guide_create_favorites;
      TextView textGuideCreateFavorites = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_guide_create_favorites);
      if (textGuideCreateFavorites == null) {
        break missingId;
      }

      id = R.id.text_guide_open_favorites;
      TextView textGuideOpenFavorites = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_guide_open_favorites);
      if (textGuideOpenFavorites == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new PopupFeatureGuideBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
