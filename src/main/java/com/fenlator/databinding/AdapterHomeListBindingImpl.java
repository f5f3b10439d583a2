/*
 * Concrete binding for adapter_home_list. mapBindings fills a nine-slot array: slot 0 holds the
 * root and sViewsWithIds places the eight views that have ids. The private constructor reorders
 * those slots into the parent's parameter order, then clears the root tag, stores the binding on
 * the root and marks it dirty. A single dirty bit links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.R;

public class AdapterHomeListBindingImpl extends AdapterHomeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1. For example, R.id.list_collect_num
        // is slot 7 and becomes listCollectNum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.business_type_tag, 2);
        sViewsWithIds.put(R.id.max_title, 3);
        sViewsWithIds.put(R.id.min_title, 4);
        sViewsWithIds.put(R.id.scroll_tag, 5);
        sViewsWithIds.put(R.id.list_play_num, 6);
        sViewsWithIds.put(R.id.list_collect_num, 7);
        sViewsWithIds.put(R.id.update_status, 8);
    }

    private long mDirtyFlags = -1L;

    public AdapterHomeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterHomeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical order: bindings[2] comes first for
        // businessTypeTag and bindings[0] fourth for listMain. Reordering either side throws
        // ClassCastException, or silently swaps views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.fenlator.widget.view.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // listMain is the slot-0 root; its tag can be cleared only after super has assigned the
        // field.
        this.listMain.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled rebind sees every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, to schedule the pass that calls executeBindings.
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
        // No variable is stored; every id is reported as accepted.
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
            // Clearing the flag ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
