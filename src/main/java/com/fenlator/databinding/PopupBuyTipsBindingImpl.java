/*
 * Concrete binding for the buy tips popup, with no variables or expressions. The static table
 * gives each id'd view a slot, and mapBindings fills a three-slot array in which slot 0 is the
 * FrameLayout root. The constructor hands the slots to the base class. A long of dirty flags
 * records whether a rebind is pending; executeBindings has nothing to update and only clears it.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.R;

public class PopupBuyTipsBindingImpl extends PopupBuyTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor: tips_member is 1
        // and tips_close is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips_member, 1);
        sViewsWithIds.put(R.id.tips_close, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupBuyTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupBuyTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observables are watched. bindings[2] becomes tipsClose and
        // bindings[1] becomes tipsMember, following the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag used during mapping. setRootTag then stores this binding on the
        // root so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 1 and requests a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
