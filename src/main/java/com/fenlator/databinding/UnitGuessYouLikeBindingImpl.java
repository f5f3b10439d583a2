/*
 * Concrete UnitGuessYouLikeBinding. mapBindings fills a four-slot array from the id table, and the
 * private constructor casts slots 1 to 3 into the superclass's TextView, ImageView and
 * RecyclerView and keeps slot 0 as a LinearLayout. A lock-guarded dirty flag records a pending
 * rebind; invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UnitGuessYouLikeBindingImpl extends UnitGuessYouLikeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3. Slot 0 is left out, so the array needs the size 4 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362600, 1);
        sViewsWithIds.put(2131362591, 2);
        sViewsWithIds.put(2131362599, 3);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UnitGuessYouLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UnitGuessYouLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the ImageView, slot 3 the RecyclerView
        // and slot 1 the TextView. A new entry needs both a table line and a cast in the matching
        // argument position.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock, but requestRebind runs outside it so scheduling never
        // holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero covers both the initial -1 and the 0x1 set by invalidateAll. Only
                // executeBindings brings the flag back to 0.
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
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings take. No
        // view is written, because no variable is stored.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
