/*
 * Concrete binding that looks up twenty-one views by id in an inflated tree and passes them, cast
 * to their declared types, to ActivityCommentInfoBinding. The root LinearLayout is kept
 * separately. With no variables or observable fields, the only state is a dirty flag: it is set at
 * construction and by invalidateAll, and cleared by executeBindings without touching any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlator.common.unit.CommentContentUnit;
import com.fenlator.widget.view.ImageView;
import com.fenlator.widget.view.MenuBarView;

public class ActivityCommentInfoBindingImpl extends ActivityCommentInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each of the 21 view ids a slot from 1 to 21. The puts are not in slot order, and a
     * slot's number says nothing about where its id appears in this list.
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
        sparseIntArray.put(2131362169, 1);
        sparseIntArray.put(2131362170, 2);
        sparseIntArray.put(2131362189, 3);
        sparseIntArray.put(2131362190, 4);
        sparseIntArray.put(2131362192, 5);
        sparseIntArray.put(2131362191, 6);
        sparseIntArray.put(2131362188, 7);
        sparseIntArray.put(2131362167, 8);
        sparseIntArray.put(2131362195, 9);
        sparseIntArray.put(2131362168, 10);
        sparseIntArray.put(2131362183, 11);
        sparseIntArray.put(2131362184, 12);
        sparseIntArray.put(2131362185, 13);
        sparseIntArray.put(2131362193, 14);
        sparseIntArray.put(2131362159, 15);
        sparseIntArray.put(2131362201, 16);
        sparseIntArray.put(2131362197, 17);
        sparseIntArray.put(2131362196, 18);
        sparseIntArray.put(2131362198, 19);
        sparseIntArray.put(2131362186, 20);
        sparseIntArray.put(2131362199, 21);
    }

    public ActivityCommentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root at 0 plus the 21 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flag is the entire rebind, since no expression is bound to any view.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next one.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is already 1.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    private ActivityCommentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, id 2131362159 maps to slot 15, which is cast to TextView and becomes
        // commContent. Id 2131362188 maps to slot 7, is passed as commMedia and is stored in
        // commMediaArrow. Slots 8 and 4 must hold the custom ImageView type, and slots 7, 10, 12
        // and 14 must hold android.widget.ImageView.
        super(bindingComponent, root, 0, (TextView) bindings[15], (ImageView) bindings[8], (android.widget.ImageView) bindings[10], (MenuBarView) bindings[1], (SwipeRefreshLayout) bindings[2], (LinearLayout) bindings[11], (android.widget.ImageView) bindings[12], (TextView) bindings[13], (RecyclerView) bindings[20], (android.widget.ImageView) bindings[7], (LinearLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (android.widget.ImageView) bindings[14], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[19], (CommentContentUnit) bindings[21], (TextView) bindings[16]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root LinearLayout's tag so that setRootTag can record this binding on root.
        linearLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 1 and queues the first executeBindings.
        invalidateAll();
    }
}
