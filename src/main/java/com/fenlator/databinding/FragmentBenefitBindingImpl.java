/*
 * Concrete binding for the benefit layout: the constructor asks ViewDataBinding.mapBindings to
 * walk the inflated tree and place each view whose ID appears in sViewsWithIds into a numbered
 * slot, then passes those slots to the superclass fields. mDirtyFlags is shared state guarded by
 * synchronized blocks: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. The click listener is the only variable, and
 * it is stored without driving any view update.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;

public class FragmentBenefitBindingImpl extends FragmentBenefitBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is the root, so the 30 entries
     * here fill slots 1 to 30.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootConstraintLayout;

    static {
        sViewsWithIds.put(2131362922, 1);
        sViewsWithIds.put(2131362993, 2);
        sViewsWithIds.put(2131363168, 3);
        sViewsWithIds.put(2131362941, 4);
        sViewsWithIds.put(2131364087, 5);
        sViewsWithIds.put(2131364088, 6);
        sViewsWithIds.put(2131364018, 7);
        sViewsWithIds.put(2131364006, 8);
        sViewsWithIds.put(2131364183, 9);
        sViewsWithIds.put(2131364007, 10);
        sViewsWithIds.put(2131364019, 11);
        sViewsWithIds.put(2131364097, 12);
        sViewsWithIds.put(2131364175, 13);
        sViewsWithIds.put(2131364098, 14);
        sViewsWithIds.put(2131364017, 15);
        sViewsWithIds.put(2131364179, 16);
        sViewsWithIds.put(2131364107, 17);
        sViewsWithIds.put(2131364032, 18);
        sViewsWithIds.put(2131363469, 19);
        sViewsWithIds.put(2131362714, 20);
        sViewsWithIds.put(2131364154, 21);
        sViewsWithIds.put(2131364082, 22);
        sViewsWithIds.put(2131364155, 23);
        sViewsWithIds.put(2131364083, 24);
        sViewsWithIds.put(2131364156, 25);
        sViewsWithIds.put(2131364091, 26);
        sViewsWithIds.put(2131363466, 27);
        sViewsWithIds.put(2131362715, 28);
        sViewsWithIds.put(2131363828, 29);
        sViewsWithIds.put(2131364012, 30);
    }

    public FragmentBenefitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 31 must exceed the largest index in sViewsWithIds, which is 30; a null
        // sIncludes means no included layouts are bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentBenefitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over by position, not in index order: slot 20 becomes inviteShare, slot
        // 1 llTop, slot 27 rvBd, and so on, matching each view ID to its named field.
        super(bindingComponent, root, 0, (SuperTextView) bindings[20], (SuperTextView) bindings[28], (LinearLayout) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[2], (NestedScrollView) bindings[3], (RecyclerView) bindings[27], (RecyclerView) bindings[19], (TextView) bindings[29], (TextView) bindings[8], (SuperTextView) bindings[10], (TextView) bindings[30], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[5], (SuperTextView) bindings[6], (TextView) bindings[26], (TextView) bindings[12], (SuperTextView) bindings[14], (TextView) bindings[17], (LinearLayout) bindings[21], (View) bindings[23], (View) bindings[25], (View) bindings[13], (View) bindings[16], (View) bindings[9]);
        this.mDirtyFlags = -1;
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's own tag; setRootTag then records this binding on the root view.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks the pending rebind; any non-zero value makes hasPendingBindings return
            // true until executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ID 1 is accepted, as the click listener; any other ID returns false so the
        // caller knows the variable does not belong to this layout.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(View.OnClickListener Click) {
        // Stores the listener without setting a dirty bit or calling requestRebind, so no binding
        // pass follows.
        this.mClick = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
