/*
 * Binds a layout's views into fields and tracks whether a rebind is pending. The public
 * constructor has ViewDataBinding.mapBindings collect five views into an array. The private
 * constructor casts slots 1 to 4 into the EditText, ImageView, RecyclerView and TextView fields of
 * UnitCommentContentBinding and keeps slot 0 as a LinearLayout. A single dirty flag, read and
 * written under this object's lock, marks the pending rebind. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class UnitCommentContentBindingImpl extends UnitCommentContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array. Slot 0 is left out of this
     * table, so four entries plus slot 0 give the size 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362164, 1);
        sViewsWithIds.put(2131362165, 2);
        sViewsWithIds.put(2131362200, 3);
        sViewsWithIds.put(2131362166, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flag to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public UnitCommentContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UnitCommentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: slot 1 is the EditText, 2
        // the ImageView, 4 the RecyclerView and 3 the TextView. Editing the table or these casts
        // alone moves views into the wrong fields.
        super(bindingComponent, root, 0, (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views and root tag are in place, so the first requested rebind sees
        // a fully built binding.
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
