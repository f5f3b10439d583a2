/*
 * Wraps an inflated bottom-sheet notice layout rooted at a ConstraintLayout and exposes that root
 * plus one FrameLayout child. Both inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind confirms that ten children exist by ID before constructing the
 * object, and a missing child aborts binding with a NullPointerException naming that ID's
 * resource. Of the views bind finds, only the FrameLayout is stored, as contentView; the other
 * nine are checked and then dropped.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DialogNoticeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout found in bind, but typed as View, so callers must cast it to use
   * FrameLayout methods.
   */
  @NonNull
  public final View contentView;

  /**
   * Stores both views as given with no checks; only bind ensures that contentView was found inside
   * rootView.
   */
  public DialogNoticeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create fitting LayoutParams without
    // adding the view; attaching, when asked, is done just below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block and skips the return; id still holds the ID that
    // failed, which the lines after the block turn into the message.
    missingId: {
      id = 2131362054;
      MaterialButton btCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = 2131362145;
      LinearLayout buttonGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = 2131362668;
      // findChildViewById searches below rootView, not rootView itself; a view of another type
      // under this ID throws ClassCastException instead of taking the missing-view path.
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131362768;
      ImageView ivDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = 2131363291;
      View marketingHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingHintLayout == null) {
        break missingId;
      }

      id = 2131363850;
      TextView tvAlwaysClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlwaysClose == null) {
        break missingId;
      }

      id = 2131363859;
      TextView tvLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = 2131363881;
      TextView tvRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = 2131363948;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363949;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogNoticeBottomSheetBinding((ConstraintLayout) rootView, contentView);
    }
    // getResourceName yields the package:type/entry name of the failed ID and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
