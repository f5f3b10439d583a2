/*
 * Concrete binding that finds four views by id in an inflated tree and hands them, with the root
 * LinearLayout, to ActivityCommentDialogBinding. It binds no variables and no observable fields,
 * so its dirty flag only records whether a rebind was requested. The constructor marks the binding
 * dirty, invalidateAll schedules a rebind, and executeBindings just clears the flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlator.common.unit.CommentContentUnit;
import com.fenlator.widget.view.MenuBarView;

public class ActivityCommentDialogBindingImpl extends ActivityCommentDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots of the array returned by mapBindings. Slot 0 is not listed because
     * the constructor reads the root view from it.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means a rebind is pending. Only -1, 1 and 0 are ever stored.
     */
    private long mDirtyFlags;

    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362161, 1);
        sparseIntArray.put(2131362162, 2);
        sparseIntArray.put(2131362160, 3);
        sparseIntArray.put(2131362163, 4);
    }

    public ActivityCommentDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots: the root at 0 plus the four mapped ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to push into views, so clearing the flag is the whole rebind.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock before requestRebind lets hasPendingBindings report
            // true while the rebind is queued.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists and no change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing anything.
        return true;
    }

    private ActivityCommentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, id 2131362160 is mapped to slot 3, and bindings[3] is cast to RecyclerView
        // and becomes commDialogList. A mismatch between the id map and these casts throws
        // ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (MenuBarView) bindings[1], (SwipeRefreshLayout) bindings[2], (CommentContentUnit) bindings[4]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root LinearLayout's tag before setRootTag records this binding on root.
        linearLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 1 and schedules the first executeBindings.
        invalidateAll();
    }
}
