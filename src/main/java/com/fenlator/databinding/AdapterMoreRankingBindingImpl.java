/*
 * Fills the fields of its ranking base binding from the views of an inflated layout and tracks one
 * dirty flag. The root card is not one of the superclass fields, so it is held here in its own
 * field. Construction maps ids to slots, casts them in the superclass parameter order, tags the
 * root and flags a rebind; the rebind only resets the flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.widget.view.ImageView;
import com.google.android.material.card.MaterialCardView;

public class AdapterMoreRankingBindingImpl extends AdapterMoreRankingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Nine ids fill slots 1 to 9, and slot 0 is the root, which gives the array size of 10
        // used below.
        sViewsWithIds.put(2131363116, 1);
        sViewsWithIds.put(2131363117, 2);
        sViewsWithIds.put(2131363107, 3);
        sViewsWithIds.put(2131363109, 4);
        sViewsWithIds.put(2131363120, 5);
        sViewsWithIds.put(2131363118, 6);
        sViewsWithIds.put(2131363113, 7);
        sViewsWithIds.put(2131363106, 8);
        sViewsWithIds.put(2131363122, 9);
    }
    // views
    private final MaterialCardView mboundView0;

    public AdapterMoreRankingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterMoreRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the platform ImageView and slot 3 to the project's ImageView, so
        // swapping these two indices would throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        // The root arrives at slot 0 and is kept here because no superclass field takes it.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
