/*
 * Maps the more-ranking layout's root and five id-tagged views into typed fields at construction,
 * then tracks one dirty flag that the binding framework checks and clears. No data variables or
 * observable fields are bound, so a rebind only resets the flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.tabs.TabLayout;

public class ActivityMoreRankingBindingImpl extends ActivityMoreRankingBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 holds the root, so
     * entries start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor calls invalidateAll, which narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        int baseIndex = 1;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363111, baseIndex + 0);
        sViewsWithIds.put(2131363813, baseIndex + 1);
        sViewsWithIds.put(2131363119, baseIndex + 2);
        sViewsWithIds.put(2131363110, baseIndex + 3);
        sViewsWithIds.put(2131363108, baseIndex + 4);
    }

    public ActivityMoreRankingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests six slots, one for the root and one for each table entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMoreRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table: the first id's view lands in slot 1 and is cast to
        // MenuBarView, and the fifth lands in slot 5 and is cast to TextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (MenuBarView) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TabLayout) bindings[2]
        );
        this.moreRankingRoot.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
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
            // Only clears the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
