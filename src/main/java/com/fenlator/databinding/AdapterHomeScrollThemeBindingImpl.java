/*
 * Concrete binding for adapter_home_scroll_theme. ViewDataBinding.mapBindings fills a five-slot
 * array, with slot 0 for the root and sViewsWithIds placing four id'd views. The private
 * constructor passes them in the parent's alphabetical order. It then clears the root tag, records
 * the binding on the root and sets the one dirty bit used by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.R;

public class AdapterHomeScrollThemeBindingImpl extends AdapterHomeScrollThemeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root. R.id.max_title gets slot 4 and R.id.min_title slot 3, which
        // the super call swaps back into alphabetical order.
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.update, 2);
        sViewsWithIds.put(R.id.min_title, 3);
        sViewsWithIds.put(R.id.max_title, 4);
    }

    private long mDirtyFlags = -1L;

    public AdapterHomeScrollThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterHomeScrollThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read in parameter order: slot 1 as coverImage, slot 0 as main, 4 as maxTitle, 3 as
        // minTitle and 2 as update. Mixing up 3 and 4 would swap the titles without any error.
        super(bindingComponent, root, 0
            , (com.fenlator.widget.view.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // main is the slot-0 root, so its tag is cleared only after super has assigned it.
        this.main.setTag(null);
        setRootTag(root);
        // Marks dirty last so the first scheduled pass sees every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Issued outside the lock to schedule a pass that ends in executeBindings.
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
        // No variable is stored; every id is reported as accepted.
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
            // Only clears the bit, ending the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
