/*
 * Exposes an ImageView, a RecyclerView and a TextView from one layout, plus static bind and
 * inflate factories for that layout. Calls without a component forward null to the overloads that
 * take one. Those pass the layout id to ViewDataBinding's bind or inflateInternal and cast the
 * result to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UnitGuessYouLikeBinding extends ViewDataBinding {
  public final ImageView guessIcon;

  public final RecyclerView guessList;

  public final TextView guessText;

  /**
   * Views arrive in field order, which differs from slot order in UnitGuessYouLikeBindingImpl:
   * there the TextView comes from slot 1 and the ImageView from slot 2. Callers must match
   * positions, not slots.
   */
  public UnitGuessYouLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guessIcon, RecyclerView guessList, TextView guessText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessIcon = guessIcon;
    this.guessList = guessList;
    this.guessText = guessText;
  }

  public static UnitGuessYouLikeBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static UnitGuessYouLikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UnitGuessYouLikeBinding bind(View view, Object bindingComponent) {
    // Every factory here shares this layout id. The cast assumes the view was built from that
    // layout, so the ids must change together.
    return (UnitGuessYouLikeBinding)bind(bindingComponent, view, 2131558936);
  }

  @Deprecated
  public static UnitGuessYouLikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return (UnitGuessYouLikeBinding)inflateInternal(inflater, 2131558936, parent, attachToParent, bindingComponent);
  }

  public static UnitGuessYouLikeBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The one-argument and two-argument inflate forms both end in inflateInternal with a null
    // parent and attachToParent false, so the result is never attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static UnitGuessYouLikeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (UnitGuessYouLikeBinding)inflateInternal(inflater, 2131558936, null, false, bindingComponent);
  }
}
