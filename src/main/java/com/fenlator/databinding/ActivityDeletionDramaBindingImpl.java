/*
 * Holds three views of one layout with a LinearLayout root and no bound variables. The static
 * table maps each view id to a slot in the bindings array that mapBindings fills, and the private
 * constructor casts those slots into the parent's fields. mDirtyFlags is set by invalidateAll and
 * cleared by executeBindings, which writes nothing to any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityDeletionDramaBindingImpl extends ActivityDeletionDramaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the three view ids in slots 1 to 3, because slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131361881, 1);
        sViewsWithIds.put(2131361879, 2);
        sViewsWithIds.put(2131361878, 3);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityDeletionDramaBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The length 4 is the root plus three views. No layouts are included, so sIncludes is
        // null.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeletionDramaBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's field order. Slot 3 becomes accountConfirm, slot 2
        // accountDrama and slot 1 accountMenu.
        super(dataBindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (com.fenlator.widget.view.MenuBarView) bindings[1]
        );
        // Begins with every bit set until invalidateAll keeps only bit 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used from the root, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any nonzero value means a rebind is still pending.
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
        synchronized(this) {
            // Nothing is bound, so executing only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
