/*
 * Builds the concrete invite-layout binding. Its static table assigns twenty-two view ids to slots
 * 1 to 22, mapBindings fills an array of those views with the ConstraintLayout root in slot 0, and
 * the private constructor casts each slot into the parent's parameter order. The only mutable
 * state is the dirty flag that invalidateAll, executeBindings and hasPendingBindings share under
 * the instance lock; because no variables or fields are bound, executing only clears that flag.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUserInviteV3LayoutBindingImpl extends ActivityUserInviteV3LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; the root is not listed because
     * it always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The root here is a ConstraintLayout, unlike the LinearLayout roots of similar bindings, so
     * slot 0 is cast accordingly.
     */
    private final ConstraintLayout mboundView0;

    static {
        // view ids mapped to their binding indices
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362717, 1);
        sparseIntArray.put(2131363169, 2);
        sparseIntArray.put(2131362710, 3);
        sparseIntArray.put(2131363173, 4);
        sparseIntArray.put(2131362712, 5);
        sparseIntArray.put(2131363256, 6);
        sparseIntArray.put(2131362716, 7);
        sparseIntArray.put(2131363772, 8);
        sparseIntArray.put(2131362713, 9);
        sparseIntArray.put(2131363412, 10);
        sparseIntArray.put(2131363257, 11);
        sparseIntArray.put(2131362138, 12);
        sparseIntArray.put(2131363580, 13);
        sparseIntArray.put(2131363579, 14);
        sparseIntArray.put(2131362139, 15);
        sparseIntArray.put(2131362837, 16);
        sparseIntArray.put(2131364023, 17);
        sparseIntArray.put(2131363970, 18);
        sparseIntArray.put(2131363988, 19);
        sparseIntArray.put(2131364063, 20);
        sparseIntArray.put(2131362709, 21);
        sparseIntArray.put(2131362711, 22);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; resetting the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always false: with no observed fields, outside changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the 1 set by invalidateAll, counts as pending.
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
        // Schedules executeBindings through the base class once the flag is set.
        requestRebind();
    }

    public ActivityUserInviteV3LayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Size 23 is slot 0 for the root plus the twenty-two mapped slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private ActivityUserInviteV3LayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are reordered to the parent's order. For example, slot 1 is cast to Toolbar and
        // becomes inviteToolbar, slot 2 becomes nestScroll, slot 12 becomes clQrc and slot 22
        // becomes inviteNow. A mismatched view type throws ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[12], (FrameLayout) objArr[15], (LinearLayout) objArr[21],
                (ImageView) objArr[3], (TextView) objArr[22], (TextView) objArr[5], (TextView) objArr[9],
                (TextView) objArr[7], (Toolbar) objArr[1], (ImageView) objArr[16], (NestedScrollView) objArr[2],
                (TextView) objArr[4], (TextView) objArr[6], (LinearLayout) objArr[11], (LinearLayout) objArr[10],
                (TextView) objArr[14], (TextView) objArr[13], (TextView) objArr[8], (TextView) objArr[18],
                (TextView) objArr[19], (TextView) objArr[17], (TextView) objArr[20]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root view.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts and ignores every variable id, reporting true.
        return true;
    }
}
