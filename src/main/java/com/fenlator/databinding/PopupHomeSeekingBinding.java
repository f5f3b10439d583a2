/*
 * Holds typed references to the eight views of the popup_home_seeking layout, among them an
 * EditText, a RecyclerView and four TextViews. It also provides static methods that inflate the
 * layout or bind to a view already holding it. Inflation always runs through
 * ViewDataBinding.inflateInternal with R.layout.popup_home_seeking, the shorter overloads reaching
 * it by way of the deprecated ones with a null component. bind(view) goes through
 * ViewDataBinding.bind with the same id. The concrete binding passes the located views to the
 * constructor, which stores each once in a final field.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public abstract class PopupHomeSeekingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout seekingBreak;
    @NonNull
    public final ImageView seekingClose;
    @NonNull
    public final EditText seekingEdit;
    @NonNull
    public final RecyclerView seekingList;
    @NonNull
    public final TextView seekingNext;
    @NonNull
    public final TextView seekingNum;
    @NonNull
    public final TextView seekingPrev;
    @NonNull
    public final TextView seekingSubmit;

    /**
     * Four TextView parameters sit side by side, so a reordered call still compiles but wires the
     * wrong views; the order must match the subclass's call.
     */
    public PopupHomeSeekingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout seekingBreak, ImageView seekingClose, EditText seekingEdit,
        RecyclerView seekingList, TextView seekingNext, TextView seekingNum, TextView seekingPrev,
        TextView seekingSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekingBreak = seekingBreak;
        this.seekingClose = seekingClose;
        this.seekingEdit = seekingEdit;
        this.seekingList = seekingList;
        this.seekingNext = seekingNext;
        this.seekingNum = seekingNum;
        this.seekingPrev = seekingPrev;
        this.seekingSubmit = seekingSubmit;
    }

    /**
     * Inflates under root, attaching only if attachToRoot is true, and delegates with no binding
     * component.
     */
    @NonNull
    public static PopupHomeSeekingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        // Null as the fourth argument picks the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the caller places getRoot() itself.
     */
    @NonNull
    public static PopupHomeSeekingBinding inflate(@NonNull LayoutInflater inflater) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload, which uses a null root and
        // attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PopupHomeSeekingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns its binding, typed here by
        // inference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_home_seeking, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupHomeSeekingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<PopupHomeSeekingBinding>inflateInternal(inflater, R.layout.popup_home_seeking, null, false, component);
    }

    /**
     * Wraps an already inflated popup_home_seeking view instead of inflating a new tree.
     */
    public static PopupHomeSeekingBinding bind(@NonNull View view) {
        // the read triggers static initialisation of DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PopupHomeSeekingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by layout id and casts it to this type.
        return (PopupHomeSeekingBinding)bind(component, view, R.layout.popup_home_seeking);
    }
}
