/*
 * Concrete UnitDateTimerBinding. mapBindings fills a two-slot array, and slot 1 becomes the
 * DatePicker while slot 0 is kept as the FrameLayout. A dirty flag under this object's lock marks
 * a pending rebind: invalidateAll sets it and requests the rebind, hasPendingBindings reports it,
 * and executeBindings clears it without writing to any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UnitDateTimerBindingImpl extends UnitDateTimerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The single entry sends one view id to slot 1. With slot 0 left out, the array needs 2 slots,
     * the count given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362295, 1);
    }

    private final FrameLayout mboundView0;

    /**
     * Every bit is set at construction, then invalidateAll reduces it to 0x1. Any nonzero value
     * means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public UnitDateTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UnitDateTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.DatePicker) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the slot 0 view before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
