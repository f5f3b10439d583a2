/*
 * Concrete binding for adapter_home_often_list. The public constructor gets a nine-slot array from
 * ViewDataBinding.mapBindings: slot 0 is the root and sViewsWithIds places eight id'd views. The
 * private constructor casts each slot into the parent's alphabetical parameter order, then clears
 * the root tag, records the binding on the root and marks it dirty. mDirtyFlags carries the one
 * bit read by hasPendingBindings and cleared by executeBindings.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.R;

public class AdapterHomeOftenListBindingImpl extends AdapterHomeOftenListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root. For example, R.id.often_title takes slot 5, which is
        // passed last to become oftenTitle.
        sViewsWithIds.put(R.id.often_cover, 1);
        sViewsWithIds.put(R.id.often_cover_image, 2);
        sViewsWithIds.put(R.id.often_cover_play, 3);
        sViewsWithIds.put(R.id.often_info, 4);
        sViewsWithIds.put(R.id.often_title, 5);
        sViewsWithIds.put(R.id.often_intro, 6);
        sViewsWithIds.put(R.id.often_tag, 7);
        sViewsWithIds.put(R.id.often_status, 8);
    }

    private long mDirtyFlags = -1L;

    public AdapterHomeOftenListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterHomeOftenListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameters: bindings[6] is oftenIntro,
        // bindings[0] is oftenMain and bindings[5] comes last for oftenTitle. A mismatch throws
        // ClassCastException, or swaps two TextViews unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.fenlator.widget.view.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // oftenMain is the root; its tag is cleared only after super has assigned the field.
        this.oftenMain.setTag(null);
        setRootTag(root);
        // Marks dirty last, once every view is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until executeBindings clears the bit.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored; every id is reported as accepted.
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
            // Only the flag is reset; no view content is written.
            mDirtyFlags = 0;
        }
    }
}
