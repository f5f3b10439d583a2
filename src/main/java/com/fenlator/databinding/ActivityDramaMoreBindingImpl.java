/*
 * Implements the binding class for a layout with no variables or expressions. Five view IDs are
 * mapped to array slots, mapBindings collects those views from the inflated tree, and the base
 * class receives them. The only state is the dirty flag: the constructor sets it and requests a
 * rebind, executeBindings clears it, and after that pass hasPendingBindings returns false.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.MenuBarView;
import com.zhpan.bannerview.BannerViewPager;

public class ActivityDramaMoreBindingImpl extends ActivityDramaMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view IDs and values are slots in the array that mapBindings fills. Slot 0 is
        // reserved for the root, so these slots start at 1 and the array passed to mapBindings has
        // six entries.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363111, 1);
        sViewsWithIds.put(2131363115, 2);
        sViewsWithIds.put(2131363105, 3);
        sViewsWithIds.put(2131363110, 4);
        sViewsWithIds.put(2131363121, 5);
    }
    public ActivityDramaMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDramaMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast reads the slot that sViewsWithIds
        // gave that view, so a slot holding a view of another class makes construction throw
        // ClassCastException.
        super(bindingComponent, root,0
            , (BannerViewPager) bindings[3]
            , (RecyclerView) bindings[4]
            , (MenuBarView) bindings[1]
            , (LinearLayout) bindings[0]
            , (NestedScrollView) bindings[2]
            , (ImageView) bindings[5]
            );
        // Clears the tag the data binding library reads from the layout root, then setRootTag
        // stores this binding on the root view.
        this.morePageRoot.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags, and this call lowers it
        // to 0x1 before scheduling executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable fields exist here, yet every variableId is reported as accepted and nothing
        // is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flags that hasPendingBindings
        // checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
