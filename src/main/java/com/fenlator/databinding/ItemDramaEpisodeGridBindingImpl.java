/*
 * Implements the episode-grid binding for a layout with no bound variables or observed fields. A
 * static table maps fourteen view IDs to slots in the bindings array that mapBindings fills. The
 * constructor routes those slots into the base fields. The dirty flag only tracks whether a rebind
 * was requested and has since run.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDramaEpisodeGridBindingImpl extends ItemDramaEpisodeGridBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts non-zero so a fresh instance reports pending bindings. invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root and is not in this table, so the fourteen IDs take slots
        // 1 to 14 and mapBindings is sized 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362730, 1);
        sViewsWithIds.put(2131362875, 2);
        sViewsWithIds.put(2131363884, 3);
        sViewsWithIds.put(2131362788, 4);
        sViewsWithIds.put(2131363656, 5);
        sViewsWithIds.put(2131363899, 6);
        sViewsWithIds.put(2131363948, 7);
        sViewsWithIds.put(2131363864, 8);
        sViewsWithIds.put(2131362773, 9);
        sViewsWithIds.put(2131362778, 10);
        sViewsWithIds.put(2131363322, 11);
        sViewsWithIds.put(2131363321, 12);
        sViewsWithIds.put(2131363323, 13);
        sViewsWithIds.put(2131362113, 14);
    }


    public ItemDramaEpisodeGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemDramaEpisodeGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 14 becomes
        // catalogPermission and slot 1 becomes itemRoot. A new view ID therefore needs both a
        // table entry and a matching argument here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[12]
            , (FrameLayout) bindings[11]
            , (View) bindings[13]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Slot 0 holds the root FrameLayout; its tag is cleared before setRootTag stores this
        // binding on the root.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag updates are synchronized on this, matching hasPendingBindings and executeBindings.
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
        // Returns false because there are no observed fields, as the zero local field count passed
        // to super implies.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
