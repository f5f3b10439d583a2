/*
 * Concrete binding for the chat media layout that maps the view tree into a two-slot array. It
 * passes the root frame in slot 0 and the image in slot 1 to the superclass. It holds no data
 * variables; mDirtyFlags only records whether invalidateAll has requested a rebind that
 * executeBindings has not yet cleared.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class AdapterServiceChatMediaBindingImpl extends AdapterServiceChatMediaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending.
     */
    private long mDirtyFlags;

    public AdapterServiceChatMediaBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the one view listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Asks the library to schedule executeBindings once the flag is set and the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldObject, int fieldType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    private AdapterServiceChatMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slot 1 the image, matching the id table below.
        super(bindingComponent, root, 0, (com.fenlator.widget.view.ImageView) bindings[1], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag before setRootTag registers this binding on the root view.
        this.mediaMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Only the image needs an id entry, because mapBindings places the root in slot 0 itself.
        sparseIntArray.put(R.id.mediaImage, 1);
        sViewsWithIds = sparseIntArray;
    }
}
