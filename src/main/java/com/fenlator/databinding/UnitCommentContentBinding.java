/*
 * Declares the data-binding type for unit_comment_content, holding four views that a subclass
 * passes in: an EditText, an ImageView, a RecyclerView and a TextView, stored as commEdit,
 * commEmoji, commEmojiList and commSend. The constructor takes them in that order, after the three
 * values that ViewDataBinding needs. Every inflate path reaches ViewDataBinding.inflateInternal
 * with this layout ID, and both bind paths reach ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent is used.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public abstract class UnitCommentContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText commEdit;

  @NonNull
  public final ImageView commEmoji;

  @NonNull
  public final RecyclerView commEmojiList;

  @NonNull
  public final TextView commSend;

  /**
   * The four views are matched by position and stored with no checks, so a subclass must pass them
   * in the order that the parameters are declared.
   */
  public UnitCommentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commEdit, ImageView commEmoji, RecyclerView commEmojiList, TextView commSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commEdit = commEdit;
    this.commEmoji = commEmoji;
    this.commEmojiList = commEmojiList;
    this.commSend = commSend;
  }

  @NonNull
  public static UnitCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnitCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate; a true attachToRoot needs a non-null
    // root to attach to.
    return ViewDataBinding.<UnitCommentContentBinding>inflateInternal(inflater, R.layout.unit_comment_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnitCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachment off.
    return ViewDataBinding.<UnitCommentContentBinding>inflateInternal(inflater, R.layout.unit_comment_content, null, false, component);
  }

  public static UnitCommentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitCommentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (UnitCommentContentBinding)bind(component, view, R.layout.unit_comment_content);
  }
}
