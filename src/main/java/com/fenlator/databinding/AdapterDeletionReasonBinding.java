/*
 * Exposes the two views of the adapter_deletion_reason layout as final fields: the root
 * LinearLayout deletionMain and the TextView deletionText. It also offers static methods to
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.adapter_deletion_reason.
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

public abstract class AdapterDeletionReasonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deletionMain;

  @NonNull
  public final TextView deletionText;

  /**
   * The subclass passes the root as deletionMain, so the root is reachable through this field as
   * well as through getRoot().
   */
  public AdapterDeletionReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deletionMain, TextView deletionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletionMain = deletionMain;
    this.deletionText = deletionText;
  }

  @NonNull
  public static AdapterDeletionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<AdapterDeletionReasonBinding>inflateInternal(inflater, R.layout.adapter_deletion_reason, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdapterDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<AdapterDeletionReasonBinding>inflateInternal(inflater, R.layout.adapter_deletion_reason, null, false, bindingComponent);
  }

  public static AdapterDeletionReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeletionReasonBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast relies on the library building the binding that matches
    // R.layout.adapter_deletion_reason.
    return (AdapterDeletionReasonBinding)bind(bindingComponent, view, R.layout.adapter_deletion_reason);
  }
}
