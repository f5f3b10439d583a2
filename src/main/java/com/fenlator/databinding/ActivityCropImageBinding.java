/*
 * Abstract binding with final references to a TextView, a MenuBarView and a CropImageView from the
 * image cropping library. It routes every static bind and inflate overload to ViewDataBinding with
 * layout id 2131558455 and casts the result to this type.
 */
package com.fenlator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlator.widget.view.MenuBarView;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {

    public final TextView cropConfirm;

    public final MenuBarView cropMenu;

    public final CropImageView cropView;

    /**
     * The three views are positional, so a subclass must pass them in this order. Each is stored
     * once in a final field.
     */
    public ActivityCropImageBinding(Object dataBindingComponent, View root, int localFieldCount, TextView cropConfirm, MenuBarView cropMenu, CropImageView cropView) {
        super(dataBindingComponent, root, localFieldCount);
        this.cropConfirm = cropConfirm;
        this.cropMenu = cropMenu;
        this.cropView = cropView;
    }

    /**
     * Ignores the default component and forwards a null one to the deprecated overload.
     */
    public static ActivityCropImageBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * z becomes attachToRoot, and a null component is forwarded.
     */
    public static ActivityCropImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * All paths end in these deprecated overloads, and each repeats layout id 2131558455.
     */
    @Deprecated
    public static ActivityCropImageBinding bind(View root, Object component) {
        return (ActivityCropImageBinding) ViewDataBinding.bind(component, root, 2131558455);
    }

    @Deprecated
    public static ActivityCropImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCropImageBinding) ViewDataBinding.inflateInternal(inflater, 2131558455, root, attachToRoot, component);
    }

    /**
     * Uses the overload that inflates with no parent and attachToRoot false, leaving attachment of
     * the returned root to the caller.
     */
    public static ActivityCropImageBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static ActivityCropImageBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCropImageBinding) ViewDataBinding.inflateInternal(inflater, 2131558455, (ViewGroup) null, false, component);
    }
}
