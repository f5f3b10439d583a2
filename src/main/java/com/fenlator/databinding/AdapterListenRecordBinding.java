package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

/**
 * Views of R.layout.adapter_listen_record. recordCover uses the app's own ImageView class.
 */
public abstract class AdapterListenRecordBinding extends ViewDataBinding {
  /**
   * The View that this Binding holds.
   */
  public final TextView recordBrief;

  /**
   * The View that this Binding holds.
   */
  public final CheckBox recordCheck;

  /**
   * The View that this Binding holds.
   */
  public final LinearLayout recordContent;

  /**
   * The View that this Binding holds.
   */
  public final ImageView recordCover;

  /**
   * The View that this Binding holds.
   */
  public final FrameLayout recordDelete;

  /**
   * The View that this Binding holds.
   */
  public final LinearLayout recordForm;

  /**
   * The View that this Binding holds.
   */
  public final TextView recordGather;

  /**
   * The View that this Binding holds.
   */
  public final LinearLayout recordHistory;

  /**
   * The View that this Binding holds.
   */
  public final FrameLayout recordMain;

  /**
   * The View that this Binding holds.
   */
  public final SeekBar recordSeekbar;

  /**
   * The View that this Binding holds.
   */
  public final TextView recordStatus;

  /**
   * The View that this Binding holds.
   */
  public final TextView recordTag;

  /**
   * The View that this Binding holds.
   */
  public final TextView recordTime;

  /**
   * The View that this Binding holds.
   */
  public final TextView recordTitle;

  /**
   * The View that this Binding holds.
   */
  public final LinearLayout recordUpdate;

  /**
   * Fifteen views are stored exactly as passed. Six TextViews, four LinearLayouts and two
   * FrameLayouts share types, so a swapped argument within a type compiles but binds the wrong
   * view.
   */
  public AdapterListenRecordBinding(Object bindingComponent, View root, int localFieldCount,
      TextView recordBrief, CheckBox recordCheck, LinearLayout recordContent, ImageView recordCover,
      FrameLayout recordDelete, LinearLayout recordForm, TextView recordGather,
      LinearLayout recordHistory, FrameLayout recordMain, SeekBar recordSeekbar,
      TextView recordStatus, TextView recordTag, TextView recordTime, TextView recordTitle,
      LinearLayout recordUpdate) {
    // localFieldCount counts observable fields for the base class. AdapterListenRecordBindingImpl
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.recordBrief = recordBrief;
    this.recordCheck = recordCheck;
    this.recordContent = recordContent;
    this.recordCover = recordCover;
    this.recordDelete = recordDelete;
    this.recordForm = recordForm;
    this.recordGather = recordGather;
    this.recordHistory = recordHistory;
    this.recordMain = recordMain;
    this.recordSeekbar = recordSeekbar;
    this.recordStatus = recordStatus;
    this.recordTag = recordTag;
    this.recordTime = recordTime;
    this.recordTitle = recordTitle;
    this.recordUpdate = recordUpdate;
  }

  /**
   * Inflates and binds a View against the specified container.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param parent the container for the inflated View
   * @param attachToParent {@code true} for the View to be attached to {@code parent} or
   *                                   {@code false} otherwise
   * @return the binding for the inflated View
   */
  public static AdapterListenRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Passing null here makes this the same call as the deprecated form that takes a binding
    // component.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates and binds a View against the specified container. Binding instances are
   * obtained by inflating {@code R.layout.adapter_listen_record}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param parent the container for the inflated View
   * @param attachToParent {@code true} for the View to be attached to {@code parent} or
   *                                   {@code false} otherwise
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static AdapterListenRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // The cast is only sound while the layout id is adapter_listen_record. Any other id builds
    // another binding type and throws ClassCastException.
    return (AdapterListenRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_listen_record, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_listen_record}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @return the binding for the inflated View
   */
  public static AdapterListenRecordBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the returned root is not attached to anything.
    return inflate(inflater, null);
  }

  /**
   * Inflates and binds a View. Binding instances are
   * obtained by inflating {@code R.layout.adapter_listen_record}.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static AdapterListenRecordBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToParent false, the root's layout_ attributes are not resolved
    // until the caller adds it to a container.
    return (AdapterListenRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_listen_record, null, false, bindingComponent);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @return the binding for the View
   */
  public static AdapterListenRecordBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // view should be the root inflated from adapter_listen_record. The layout id passed below
    // decides which binding is built.
    return bind(view, null);
  }

  /**
   * Binds the specified View with a ViewDataBinding.
   *
   * @param view the root View to bind
   * @param bindingComponent the {@link DataBindingComponent} to use with data binding
   * @return the binding for the View
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterListenRecordBinding bind(View view,
      Object bindingComponent) {
    // The cast holds only because the layout id matches this class.
    return (AdapterListenRecordBinding)bind(bindingComponent, view, R.layout.adapter_listen_record);
  }
}
