/*
 * Data-binding base for the unit_pay_channel layout, whose single exposed view, payChannel, is a
 * LinearLayout. Static bind and inflate overloads pass that layout id to ViewDataBinding, which
 * creates the concrete binding. The overloads without a component call
 * DataBindingUtil.getDefaultComponent(), ignore its result and forward null to the deprecated
 * forms.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public abstract class UnitPayChannelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout payChannel;

    /**
     * i goes to ViewDataBinding unchanged; the generated subclass passes 0 and supplies the root
     * view itself as linearLayout.
     */
    public UnitPayChannelBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.payChannel = linearLayout;
    }

    @Deprecated
    public static UnitPayChannelBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from unit_pay_channel; obj is the component or null.
        return (UnitPayChannelBinding) ViewDataBinding.bind(obj, view, R.layout.unit_pay_channel);
    }

    @NonNull
    @Deprecated
    public static UnitPayChannelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the new root is attached to viewGroup.
        return (UnitPayChannelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.unit_pay_channel, viewGroup, z, obj);
    }

    @NonNull
    public static UnitPayChannelBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is loaded before binding
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component, so the value read above has no effect on the result.
        return bind(view, null);
    }

    @NonNull
    public static UnitPayChannelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // Keeps the caller's parent and attach flag and only drops the component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static UnitPayChannelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must place the root in a
        // container.
        return (UnitPayChannelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.unit_pay_channel, null, false, obj);
    }

    @NonNull
    public static UnitPayChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Same as the overload above with a null component.
        return inflate(layoutInflater, null);
    }
}
