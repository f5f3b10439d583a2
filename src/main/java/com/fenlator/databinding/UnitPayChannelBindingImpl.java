/*
 * Concrete binding for unit_pay_channel that binds no variables. mapBindings fills a one-slot
 * array holding only the root, which becomes payChannel. mDirtyFlags, guarded by this object's
 * lock, is set by invalidateAll and cleared by executeBindings, and clearing it is all a binding
 * pass does here.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UnitPayChannelBindingImpl extends UnitPayChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no child view is looked up by id; only the root is collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public UnitPayChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot, for the root alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while invalidateAll has run and no pass has cleared the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // The value is ignored for every id.
        return true;
    }

    private UnitPayChannelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The root in slot 0 is payChannel itself, so the parent's field doubles as the bound
        // root.
        super(bindingComponent, view, 0, (LinearLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.payChannel.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests the first pass, which only clears it again.
        invalidateAll();
    }
}
