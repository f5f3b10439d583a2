/*
 * Binds the product detail layout, whose root is a ScrollView. inflate creates
 * R.layout.fragment_product_detail and passes the root to bind. bind requires five TextViews, with
 * ids p_count, p_name, p_poster, p_source and p_username, to be present before it builds the
 * binding. The binding keeps only the root, through rootView and getRoot, so those text views are
 * not held as fields.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public FragmentProductDetailBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand lets this method pass the layout root
    // itself to bind, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // A missing p_count stops the search at once, so the exception names p_count even if the other
    // four ids are also absent.
    missingId: {
      id = R.id.p_count;
      TextView pCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pCount == null) {
        break missingId;
      }

      id = R.id.p_name;
      TextView pName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.p_poster;
      TextView pPoster = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pPoster == null) {
        break missingId;
      }

      id = R.id.p_source;
      TextView pSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pSource == null) {
        break missingId;
      }

      id = R.id.p_username;
      TextView pUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pUsername == null) {
        break missingId;
      }

      return new FragmentProductDetailBinding((ScrollView) rootView);
    }
    // For an id resource this yields a full name in the form package:id/entry, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
