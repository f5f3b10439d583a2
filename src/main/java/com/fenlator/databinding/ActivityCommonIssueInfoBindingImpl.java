/*
 * Concrete binding that finds five views by id and hands them, with the root LinearLayout, to
 * ActivityCommonIssueInfoBinding. It binds no variables or observable fields, so its state is only
 * a dirty flag. The flag is set at construction and by invalidateAll, and cleared by
 * executeBindings without touching any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.MenuBarView;

public class ActivityCommonIssueInfoBindingImpl extends ActivityCommonIssueInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 to 5. Slot 0 holds the root. Id 2131362723 is also mapped to the
     * MenuBarView slot in ActivityCommonIssueBindingImpl.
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
        sparseIntArray.put(2131362720, 2);
        sparseIntArray.put(2131362727, 3);
        sparseIntArray.put(2131362728, 4);
        sparseIntArray.put(2131362724, 5);
    }

    public ActivityCommonIssueInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No view needs updating, so the rebind only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so hasPendingBindings sees the queued rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed and nothing triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    private ActivityCommonIssueInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Id 2131362724 maps to slot 5 and becomes issueNo, while id 2131362728 maps to slot 4 and
        // becomes issueYes. Both are LinearLayouts, so a mix-up there would not fail a cast and
        // would only swap the two fields.
        super(bindingComponent, root, 0, (TextView) bindings[2], (MenuBarView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[4]);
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
