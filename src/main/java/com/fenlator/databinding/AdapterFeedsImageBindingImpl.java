/*
 * Builds the feeds-image binding. mapBindings fills a two-slot array, with the root FrameLayout in
 * slot 0 and service_image in slot 1, and the private constructor passes both to the parent's
 * fields. No expressions are bound, so the only state is mDirtyFlags under synchronized(this).
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class AdapterFeedsImageBindingImpl extends AdapterFeedsImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image has an id mapping. The root takes slot 0 without one.
        sViewsWithIds.put(R.id.service_image, 1);
    }

    public AdapterFeedsImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: the root plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterFeedsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view with id service_image is not a com.fenlator.widget.view.ImageView, this cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.fenlator.widget.view.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // serviceMain is the root, so its tag is cleared before setRootTag stores this binding on
        // root.
        this.serviceMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings has something to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
