/*
 * Typed handle on adapter_home_unit, exposing one LinearLayout named homeUnit. The inflate and
 * bind overloads without a component load the default component, then pass null to the deprecated
 * overloads. Those call ViewDataBinding with R.layout.adapter_home_unit, either inflating a new
 * tree or binding an existing one. The constructor just stores the view handed to it by a concrete
 * subclass.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.R;

public abstract class AdapterHomeUnitBinding extends ViewDataBinding {
    /**
     * Final reference, assigned once in the constructor.
     */
    public final LinearLayout homeUnit;

    /**
     * The concrete subclass supplies the LinearLayout along with the base-class arguments.
     */
    public AdapterHomeUnitBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout homeUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeUnit = homeUnit;
    }

    /**
     * Root lends layout parameters; the view is added to it only when attachToRoot is true.
     */
    public static AdapterHomeUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AdapterHomeUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Both root-aware inflate paths end here, using this layout id.
        return ViewDataBinding.<AdapterHomeUnitBinding>inflateInternal(inflater, R.layout.adapter_home_unit, root, attachToRoot, dataBindingComponent);
    }

    public static AdapterHomeUnitBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        // Root-less inflation: no parent layout parameters apply.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AdapterHomeUnitBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.<AdapterHomeUnitBinding>inflateInternal(inflater, R.layout.adapter_home_unit, null, false, dataBindingComponent);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static AdapterHomeUnitBinding bind(View view) {
        // reading the shared mapper makes sure it is initialised
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AdapterHomeUnitBinding bind(View view, Object dataBindingComponent) {
        // The base-class bind returns a general binding, which the cast narrows to this type.
        return (AdapterHomeUnitBinding)bind(dataBindingComponent, view, R.layout.adapter_home_unit);
    }
}
