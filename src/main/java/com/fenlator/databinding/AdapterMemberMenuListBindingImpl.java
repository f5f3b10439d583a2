/*
 * Ties the views of one inflated item layout to the view fields of its base binding class and
 * tracks a one-bit dirty state. The public constructor collects the views into an array, and the
 * private one casts each slot into a superclass field, tags the root and marks the binding dirty.
 * No variables or observed fields are bound, so a rebind pass only clears the flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.widget.view.ImageView;

public class AdapterMemberMenuListBindingImpl extends AdapterMemberMenuListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Each key is a view id and each value is its slot in the bindings array; slot 0 is kept
        // for the root, so these run 1 to 8.
        sViewsWithIds.put(2131362883, 1);
        sViewsWithIds.put(2131362887, 2);
        sViewsWithIds.put(2131362888, 3);
        sViewsWithIds.put(2131363458, 4);
        sViewsWithIds.put(2131363461, 5);
        sViewsWithIds.put(2131363460, 6);
        sViewsWithIds.put(2131363459, 7);
        sViewsWithIds.put(2131363462, 8);
    }

    public AdapterMemberMenuListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 slots are the root at index 0 plus the 8 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterMemberMenuListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[8]
            );
        this.main.setTag(null);
        setRootTag(root);
        // Called only after all fields are set; it replaces the all-ones initial flags with 1 and
        // requests a rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // No view reads data, so the pass only resets the flags, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
