/*
 * Declares the data-binding base type for the comic comment popup, holding thirteen views. These
 * are a header with title, hot and time labels, a comment list, an input bar, a keyboard header
 * with its own title, hot and time labels, and an input row with an edit field and a send label.
 * The inflate and bind overloads route into ViewDataBinding with R.layout.popup_comic_comment,
 * using DataBindingUtil's default component unless one is passed. The layout mapping decides which
 * concrete subclass is returned.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

/**
 * Fields are final and assigned once by the constructor from views the subclass has already
 * located.
 */
public abstract class PopupComicCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentHeader;

  @NonNull
  public final TextView commentHot;

  @NonNull
  public final LinearLayout commentInputBar;

  @NonNull
  public final LinearLayout commentInputRow;

  @NonNull
  public final LinearLayout commentKeyboardHeader;

  @NonNull
  public final TextView commentKeyboardHot;

  @NonNull
  public final TextView commentKeyboardTime;

  @NonNull
  public final TextView commentKeyboardTitle;

  /**
   * A RecyclerView shows no items until callers give it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentSend;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentTitle;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass's call must
   * match it. Several share a type (six TextViews, four LinearLayouts), so a swap would compile
   * and wire the wrong view.
   */
  public PopupComicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commentEdit, LinearLayout commentHeader, TextView commentHot,
      LinearLayout commentInputBar, LinearLayout commentInputRow,
      LinearLayout commentKeyboardHeader, TextView commentKeyboardHot,
      TextView commentKeyboardTime, TextView commentKeyboardTitle, RecyclerView commentList,
      TextView commentSend, TextView commentTime, TextView commentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEdit = commentEdit;
    this.commentHeader = commentHeader;
    this.commentHot = commentHot;
    this.commentInputBar = commentInputBar;
    this.commentInputRow = commentInputRow;
    this.commentKeyboardHeader = commentKeyboardHeader;
    this.commentKeyboardHot = commentKeyboardHot;
    this.commentKeyboardTime = commentKeyboardTime;
    this.commentKeyboardTitle = commentKeyboardTitle;
    this.commentList = commentList;
    this.commentSend = commentSend;
    this.commentTime = commentTime;
    this.commentTitle = commentTitle;
  }

  @NonNull
  public static PopupComicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupComicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupComicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding, adding it to parent only when
    // attachToParent is true.
    return ViewDataBinding.<PopupComicCommentBinding>inflateInternal(inflater, R.layout.popup_comic_comment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupComicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupComicCommentBinding>inflateInternal(inflater, R.layout.popup_comic_comment, null, false, component);
  }

  @NonNull
  public static PopupComicCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupComicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout maps to a subclass of this type.
    return (PopupComicCommentBinding)bind(component, view, R.layout.popup_comic_comment);
  }
}
