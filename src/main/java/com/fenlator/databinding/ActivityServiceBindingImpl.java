/*
 * Builds the concrete activity_service binding by locating its views through a static id-to-slot
 * table and handing them to the parent constructor. It binds no variables and observes no fields,
 * so its only state is a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero, each under the
 * instance lock.
 */
package com.fenlator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.MenuBarView;

public class ActivityServiceBindingImpl extends ActivityServiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is not
     * listed because it holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Zero means nothing is pending; any other value means a rebind is owed.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // view ids mapped to their binding indices
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364139, 1);
        sparseIntArray.put(2131364140, 2);
        sparseIntArray.put(2131364138, 3);
        sparseIntArray.put(2131364136, 4);
        sparseIntArray.put(2131363549, 5);
        sparseIntArray.put(2131363536, 6);
        sparseIntArray.put(2131363552, 7);
        sparseIntArray.put(2131363539, 8);
        sparseIntArray.put(2131363537, 9);
        sparseIntArray.put(2131363538, 10);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so executing only clears the flag; hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field id, so no observed change ever marks this binding dirty.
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
        requestRebind();
    }

    public ActivityServiceBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Size 11 covers slot 0 for the root plus the ten slots 1 to 10 listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityServiceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are reordered to match the parent's parameter list. For example, the view the
        // table places in slot 6 is cast to EditText and becomes serviceEdit, and slot 1 becomes
        // userMenu. A view of another type in a slot throws ClassCastException here.
        super(bindingComponent, view, 0, (EditText) objArr[6], (ImageView) objArr[9], (RecyclerView) objArr[10],
                (ImageView) objArr[8], (TextView) objArr[5], (TextView) objArr[7], (RecyclerView) objArr[4],
                (TextView) objArr[3], (MenuBarView) objArr[1], (ImageView) objArr[2]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clears the root's plain tag once mapping is done; setRootTag then links this binding to
        // the root view.
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any variable id, stores nothing and reports true.
        return true;
    }
}
