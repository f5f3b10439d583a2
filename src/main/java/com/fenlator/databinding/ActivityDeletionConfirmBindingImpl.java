/*
 * Holds the four mapped views of one layout with a LinearLayout root and no bound variables. The
 * static id table sends each view to a slot in the array built by mapBindings, and the private
 * constructor casts the slots in the parent's field order. mDirtyFlags is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, which writes nothing to the views.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityDeletionConfirmBindingImpl extends ActivityDeletionConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the four view ids to slots 1 to 4, because slot 0 belongs to the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131362226, 1);
        sViewsWithIds.put(2131362225, 2);
        sViewsWithIds.put(2131362224, 3);
        sViewsWithIds.put(2131362227, 4);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityDeletionConfirmBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The length 5 covers the root plus the four mapped views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeletionConfirmBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not the slot order. Slot 3 becomes
        // confirmClearAssetsDesc, slot 2 the title, slot 1 the menu and slot 4 the submit view.
        super(dataBindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (com.fenlator.widget.view.MenuBarView) bindings[1]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it, then setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps a single dirty bit, since the layout has no variables that would need bits
                // of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
            // Clearing the flag is the whole job here, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
