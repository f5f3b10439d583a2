/*
 * Concrete binding for the issue layout, where the root TextView is itself issueText. mapBindings
 * fills a one-slot array holding only the root, so no id table is needed. mDirtyFlags records a
 * pending rebind; invalidateAll sets it and executeBindings clears it without writing to the view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterServiceIssueBindingImpl extends AdapterServiceIssueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public AdapterServiceIssueBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot for the root; sViewsWithIds is null because no other view is looked up.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldObject, int fieldType) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts every variable id without storing the value.
        return true;
    }

    private AdapterServiceIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is cast to TextView, so the layout's root must be a TextView.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag before setRootTag registers this binding on it.
        this.issueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = null;
    }
}
