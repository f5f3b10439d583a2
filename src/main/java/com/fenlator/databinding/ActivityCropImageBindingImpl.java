/*
 * Holds the views of one layout that has a LinearLayout root and binds no variables. sViewsWithIds
 * tells mapBindings which slot of the bindings array each view id fills, and the private
 * constructor casts those slots to the views the parent class stores. mDirtyFlags only records
 * whether a rebind is pending: invalidateAll sets it, and executeBindings clears it without
 * writing to any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.MenuBarView;

public class ActivityCropImageBindingImpl extends ActivityCropImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 1 to 3 of the bindings array, because slot 0 is kept for the
     * root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131362279, 1);
        sViewsWithIds.put(2131362280, 2);
        sViewsWithIds.put(2131362272, 3);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityCropImageBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The count 4 is the array length, which is the root plus the three mapped views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCropImageBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable object is watched. Each slot index must
        // agree with sViewsWithIds, or the cast throws ClassCastException.
        super(dataBindingComponent, root, 0
                , (TextView) bindings[3]
                , (MenuBarView) bindings[1]
                , (com.theartofdev.edmodo.cropper.CropImageView) bindings[2]
        );
        // Starts with all bits set, and invalidateAll below narrows this to the single bit the
        // layout uses.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // For example, the value is 0x1 after invalidateAll, so this returns true, and it
            // returns false once executeBindings has stored 0.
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
            // Only clears the pending flag, since there is no variable to copy into a view.
            mDirtyFlags = 0;
        }
    }
}
