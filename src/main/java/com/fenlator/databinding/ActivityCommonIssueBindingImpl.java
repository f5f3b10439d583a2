/*
 * Concrete binding that finds three views by id and passes them with the root LinearLayout to
 * ActivityCommonIssueBinding. No variables or observable fields are bound, so the dirty flag only
 * records that a rebind was requested. The constructor sets it and invalidateAll schedules a
 * rebind, after which executeBindings clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.tabs.TabLayout;

public class ActivityCommonIssueBindingImpl extends ActivityCommonIssueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 to 3 of the mapBindings array. Slot 0 holds the root and is not listed.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means a rebind is pending. Only -1, 1 and 0 are stored.
     */
    private long mDirtyFlags;

    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362723, 1);
        sparseIntArray.put(2131362725, 2);
        sparseIntArray.put(2131362721, 3);
    }

    public ActivityCommonIssueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing to update in views, so only the flag is reset.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The flag is set under the lock before requestRebind, so hasPendingBindings is true while
        // the rebind waits.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no field change can ask for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    private ActivityCommonIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Id 2131362721 maps to slot 3 and is cast to RecyclerView as issueList. Id 2131362723
        // maps to slot 1 and becomes the MenuBarView, and id 2131362725 maps to slot 2 and becomes
        // the TabLayout. Changing the map without these casts breaks the cast or swaps fields.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (MenuBarView) bindings[1], (TabLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root LinearLayout's tag before setRootTag records this binding on root.
        linearLayout.setTag(null);
        setRootTag(root);
        // Turns the -1 above into 1 and queues the first executeBindings.
        invalidateAll();
    }
}
