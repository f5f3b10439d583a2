/*
 * Binds an inflated layout rooted at a FrameLayout to its two required children, a RecyclerView
 * and a TextView. inflate builds the view, and bind finds each child by ID and throws a
 * NullPointerException if one is missing.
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
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentComicPlayerChapterBinding implements ViewBinding {
  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout rootView;

  public FragmentComicPlayerChapterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chapterList, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.chapterList = chapterList;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicPlayerChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicPlayerChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent. addView
    // runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(2131558602, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicPlayerChapterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw below can name whichever of the two
    // views was absent.
    int id;
    missingId: {
      id = 2131363407;
      RecyclerView chapterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = 2131363936;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Both children were found at this point. The root is cast to FrameLayout, so a root of any
      // other class fails here.
      return new FragmentComicPlayerChapterBinding((FrameLayout) rootView, chapterList, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
