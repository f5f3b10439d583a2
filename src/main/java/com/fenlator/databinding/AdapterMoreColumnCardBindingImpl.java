/*
 * Casts the views found in an inflated card layout into the fields declared by its base binding
 * class and keeps a single dirty flag. Construction maps ids to array slots, hands the slots to
 * the superclass in its parameter order, tags the root and marks the binding dirty. A later rebind
 * pass clears the flag without touching any view, since nothing is bound to data.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.ImageView;
import com.google.android.material.card.MaterialCardView;

public class AdapterMoreColumnCardBindingImpl extends AdapterMoreColumnCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slots 1 to 8 come from these ids; slot 0 is the root card, which is why the array below
        // has 9 entries.
        sViewsWithIds.put(2131362263, 1);
        sViewsWithIds.put(2131362092, 2);
        sViewsWithIds.put(2131363022, 3);
        sViewsWithIds.put(2131363092, 4);
        sViewsWithIds.put(2131363488, 5);
        sViewsWithIds.put(2131362896, 6);
        sViewsWithIds.put(2131362893, 7);
        sViewsWithIds.put(2131364131, 8);
    }

    public AdapterMoreColumnCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterMoreColumnCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the first argument is slot 2 and the second is
        // slot 1. Each index must therefore stay paired with its id above.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[8]
            );
        this.listMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value; after this only bit 0 is set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
