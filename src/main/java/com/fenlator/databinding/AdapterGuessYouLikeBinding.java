/*
 * Exposes fifteen views of the adapter_guess_you_like layout as final fields, in two groups named
 * guessLine and guessGrid plus the TextViews listPlayNum and listCollectNum. Each group has a
 * container LinearLayout, a cover ImageView of type com.fenlator.widget.view.ImageView, tag, title
 * and status TextViews, and an update LinearLayout. The line group adds guessLineRanking. Static
 * inflate overloads use DataBindingUtil.getDefaultComponent() when no component is given and end
 * in ViewDataBinding.inflateInternal with R.layout.adapter_guess_you_like. The bind overloads
 * attach to a view already inflated from that layout.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public abstract class AdapterGuessYouLikeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout guessGrid;

  /**
   * This is the imported com.fenlator.widget.view.ImageView, like guessLineCover, not
   * android.widget.ImageView.
   */
  @NonNull
  public final ImageView guessGridCover;

  @NonNull
  public final TextView guessGridStatus;

  @NonNull
  public final TextView guessGridTag;

  @NonNull
  public final TextView guessGridTitle;

  @NonNull
  public final LinearLayout guessGridUpdate;

  @NonNull
  public final LinearLayout guessLine;

  @NonNull
  public final ImageView guessLineCover;

  @NonNull
  public final TextView guessLineRanking;

  @NonNull
  public final TextView guessLineStatus;

  @NonNull
  public final TextView guessLineTag;

  @NonNull
  public final TextView guessLineTitle;

  @NonNull
  public final LinearLayout guessLineUpdate;

  /**
   * listCollectNum and listPlayNum carry no group prefix, so the field name does not tell which
   * group they sit in.
   */
  @NonNull
  public final TextView listCollectNum;

  @NonNull
  public final TextView listPlayNum;

  /**
   * Parameters follow the alphabetical field order, grid fields before line fields, not the layout
   * order. Many arguments share the TextView type, so a reordered argument compiles but fills the
   * wrong field.
   */
  public AdapterGuessYouLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout guessGrid, ImageView guessGridCover, TextView guessGridStatus,
      TextView guessGridTag, TextView guessGridTitle, LinearLayout guessGridUpdate,
      LinearLayout guessLine, ImageView guessLineCover, TextView guessLineRanking,
      TextView guessLineStatus, TextView guessLineTag, TextView guessLineTitle,
      LinearLayout guessLineUpdate, TextView listCollectNum, TextView listPlayNum) {
    // The root itself is not one of these fields. It is reachable only through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.guessGrid = guessGrid;
    this.guessGridCover = guessGridCover;
    this.guessGridStatus = guessGridStatus;
    this.guessGridTag = guessGridTag;
    this.guessGridTitle = guessGridTitle;
    this.guessGridUpdate = guessGridUpdate;
    this.guessLine = guessLine;
    this.guessLineCover = guessLineCover;
    this.guessLineRanking = guessLineRanking;
    this.guessLineStatus = guessLineStatus;
    this.guessLineTag = guessLineTag;
    this.guessLineTitle = guessLineTitle;
    this.guessLineUpdate = guessLineUpdate;
    this.listCollectNum = listCollectNum;
    this.listPlayNum = listPlayNum;
  }

  @NonNull
  public static AdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<AdapterGuessYouLikeBinding>inflateInternal(inflater, R.layout.adapter_guess_you_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // The returned root is unattached, so the caller must add it to a container.
    return ViewDataBinding.<AdapterGuessYouLikeBinding>inflateInternal(inflater, R.layout.adapter_guess_you_like, null, false, bindingComponent);
  }

  public static AdapterGuessYouLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGuessYouLikeBinding bind(@NonNull View view, Object bindingComponent) {
    // The layout id selects the binding that the library builds for this view, and the result is
    // cast to this type.
    return (AdapterGuessYouLikeBinding)bind(bindingComponent, view, R.layout.adapter_guess_you_like);
  }
}
