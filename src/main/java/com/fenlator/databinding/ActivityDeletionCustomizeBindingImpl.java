/*
 * Holds four views of one layout whose root is a LinearLayout, with no bound variables.
 * sViewsWithIds gives each mapped view id a slot in the bindings array, and the private
 * constructor casts those slots into the parent's fields. The dirty flag is only a pending marker:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityDeletionCustomizeBindingImpl extends ActivityDeletionCustomizeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 go to the four mapped ids, and slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131362226, 1);
        sViewsWithIds.put(2131362289, 2);
        sViewsWithIds.put(2131362287, 3);
        sViewsWithIds.put(2131362288, 4);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityDeletionCustomizeBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The array length 5 is the root plus four mapped views, and the null sIncludes means no
        // included layouts.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeletionCustomizeBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots are cast in field order rather than numeric order. Slot 1 is the menu, slot 3 the
        // EditText, slot 4 customizeNum and slot 2 customizeSubmit.
        super(dataBindingComponent, root, 0
                , (com.fenlator.widget.view.MenuBarView) bindings[1]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // All bits start set, and invalidateAll reduces this to the one bit in use.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's mapping tag, and setRootTag then attaches this binding to the root
        // view.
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
            // Returns true from construction until executeBindings runs.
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
            // Resets the flag to zero and leaves the views untouched.
            mDirtyFlags = 0;
        }
    }
}
