/*
 * Concrete UnitHomeOftenPageBinding with no id table. mapBindings yields one slot, and that slot 0
 * view becomes oftenPage, so no separate root field exists. A lock-guarded dirty flag tracks a
 * pending rebind: invalidateAll sets it to 0x1, hasPendingBindings reports nonzero, and
 * executeBindings clears it without writing to any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UnitHomeOftenPageBindingImpl extends UnitHomeOftenPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, since only slot 0 is needed and it is not looked up by id. The count of 1 given to
        // mapBindings matches.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public UnitHomeOftenPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private UnitHomeOftenPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.viewpager.widget.ViewPager) bindings[0]
        );
        // The tag is cleared on oftenPage, the slot 0 view, before setRootTag records this binding
        // on root.
        this.oftenPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1 and for 0x1. Only executeBindings returns the flag to 0.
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
