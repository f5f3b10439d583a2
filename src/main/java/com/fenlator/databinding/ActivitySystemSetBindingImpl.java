/*
 * Builds the concrete activity_system_set binding. A static table maps twelve view ids to array
 * slots, mapBindings collects the views into those slots, and the private constructor casts and
 * passes them to the parent in its parameter order. With no variables or observed fields, its only
 * state is the dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings tests it, all under the instance lock.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlator.widget.view.MenuBarView;
import com.google.android.material.card.MaterialCardView;

public class ActivitySystemSetBindingImpl extends ActivitySystemSetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values run from 1 to 12; slot 0 of the mapped array is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is pending; it is read and written only inside synchronized blocks.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // view ids mapped to their binding indices
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363566, 1);
        sparseIntArray.put(2131363568, 2);
        sparseIntArray.put(2131363564, 3);
        sparseIntArray.put(2131363569, 4);
        sparseIntArray.put(2131363567, 5);
        sparseIntArray.put(2131363572, 6);
        sparseIntArray.put(2131363570, 7);
        sparseIntArray.put(2131363573, 8);
        sparseIntArray.put(2131363575, 9);
        sparseIntArray.put(2131363574, 10);
        sparseIntArray.put(2131363565, 11);
        sparseIntArray.put(2131363571, 12);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No field is observed, so this always returns false and nothing becomes dirty from
        // outside.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule executeBindings, which resets the flag to 0.
        requestRebind();
    }

    public ActivitySystemSetBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Size 13 equals the twelve table slots plus slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySystemSetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are reordered to the parent's order: for example, slot 3 becomes setAvatar, slot
        // 11 becomes setLogoff and slot 12 becomes setQuit. A view whose type does not match its
        // cast throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) objArr[3], (MaterialCardView) objArr[11], (MenuBarView) objArr[1],
                (MaterialCardView) objArr[5], (LinearLayout) objArr[2], (TextView) objArr[4], (MaterialCardView) objArr[7],
                (MaterialCardView) objArr[12], (MaterialCardView) objArr[6], (MaterialCardView) objArr[8],
                (TextView) objArr[10], (TextView) objArr[9]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on the
        // root view.
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every variable id is accepted and ignored.
        return true;
    }
}
