/*
 * Concrete UnitHomeRankingBinding. mapBindings fills a fourteen-slot array from the id table. The
 * private constructor casts slots 1 to 13 into the superclass's view fields and keeps slot 0 as a
 * LinearLayout. A lock-guarded dirty flag records a pending rebind: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UnitHomeRankingBindingImpl extends UnitHomeRankingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen entries fill slots 1 to 13. With slot 0 left out, the array needs 14 slots, the
     * count given to mapBindings. Each slot is fixed by its own entry's value, not by the order of
     * the put calls.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362661, 1);
        sViewsWithIds.put(2131362652, 2);
        sViewsWithIds.put(2131362658, 3);
        sViewsWithIds.put(2131362660, 4);
        sViewsWithIds.put(2131362659, 5);
        sViewsWithIds.put(2131363760, 6);
        sViewsWithIds.put(2131363718, 7);
        sViewsWithIds.put(2131363757, 8);
        sViewsWithIds.put(2131363759, 9);
        sViewsWithIds.put(2131363758, 10);
        sViewsWithIds.put(2131363776, 11);
        sViewsWithIds.put(2131363377, 12);
        sViewsWithIds.put(2131363374, 13);
    }

    private final LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public UnitHomeRankingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UnitHomeRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass fields, while slots follow the table. The first entry
        // fills slot 1, which goes in as iconTop, the fifth argument. icon comes from slot 2, tips
        // from slot 11, rankingTab from 12 and rankingPage from 13. Reordering either side alone
        // shifts views into the wrong fields.
        super(bindingComponent, root, 0, (com.fenlator.widget.view.ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (LinearLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[13]
                , (com.google.android.material.tabs.TabLayout) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the slot 0 view before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so the first rebind is requested only after every field and tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        synchronized (this) {
            // Only resets the flag; none of the thirteen views is written here.
            mDirtyFlags = 0;
        }
    }
}
