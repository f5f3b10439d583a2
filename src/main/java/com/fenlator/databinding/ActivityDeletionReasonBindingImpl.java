/*
 * Holds two views of one layout whose root is a LinearLayout, with no bound variables.
 * sViewsWithIds gives each of the two view ids its slot in the array that mapBindings fills, and
 * the private constructor casts the slots into the parent's fields. mDirtyFlags only tracks
 * whether a rebind is pending.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityDeletionReasonBindingImpl extends ActivityDeletionReasonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two view ids slots 1 and 2, because slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131362304, 1);
        sViewsWithIds.put(2131362302, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityDeletionReasonBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The length 3 is the root plus two mapped views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeletionReasonBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the RecyclerView and slot 1 to the menu bar, following the parent's
        // field order.
        super(dataBindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (com.fenlator.widget.view.MenuBarView) bindings[1]
        );
        // Starts fully set until invalidateAll keeps only the single bit in use.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which will clear the flag set just above.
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
            // Resets the pending flag and leaves every view as it is.
            mDirtyFlags = 0;
        }
    }
}
