/*
 * Concrete binding for adapter_home_grids_theme. The public constructor gets a four-slot array
 * from ViewDataBinding.mapBindings, using sViewsWithIds to place the views that have ids. The
 * private constructor passes slots 1 to 3 to the parent and keeps the root LinearLayout from slot
 * 0. mDirtyFlags holds one bit shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenlator.R;

public class AdapterHomeGridsThemeBindingImpl extends AdapterHomeGridsThemeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots, with slot 0 left for the root. For example, R.id.title
        // goes to slot 3, which becomes the title field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.tag, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    /**
     * The root LinearLayout is held here because the parent class has no field for it.
     */
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AdapterHomeGridsThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three entries of sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterHomeGridsThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenlator.widget.view.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag once mapping is done; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit only after every field is assigned.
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
            // Stays true from construction until executeBindings runs, and again after each
            // invalidateAll.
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
            // Resets the bit set by invalidateAll; no view content is bound.
            mDirtyFlags = 0;
        }
    }
}
