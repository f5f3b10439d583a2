/*
 * Concrete binding for adapter_home_banner. The public constructor asks
 * ViewDataBinding.mapBindings to collect the layout's views into a one-slot array, and the private
 * constructor hands slot 0 to the parent as bannerImage. One dirty bit in mDirtyFlags links
 * invalidateAll, hasPendingBindings and executeBindings. No variable or observed field is bound
 * here, so a rebind only clears that bit.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class AdapterHomeBannerBindingImpl extends AdapterHomeBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table because the one slot, index 0, holds the root ImageView.
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll narrows it to the single bit
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public AdapterHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the marker tag on the root after super has assigned the field; setRootTag then
        // stores this binding on the root view.
        this.bannerImage.setTag(null);
        setRootTag(root);
        // Runs last, once all views are in place, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class to schedule a pass that ends in
        // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored; every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the bit, so hasPendingBindings turns false after the pass; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}
